/*
 * Submits an item list to CommercialLogger as one event. The event carries a fixed decoded name, a
 * sample rate of 1.0, one fixed decoded parameter and the model value a.bbG. Each call builds and
 * submits a new event, and no state is kept between calls.
 */
package com.kwad.sdk.trace.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.trace.report.model.ItemList;
import com.kwai.adclient.kscommerciallogger.model.a;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public class CommercialReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 110) + CommercialReporter.class.getSimpleName();

    public static void report(ItemList itemList) {


        CommercialLogger.submit(CommercialEventBuilder.newBuilder()
                .setEventName(StringDecoder.decode(new byte[]{}, 152))
                .setSampleRate(1D)
                .addParam(Decryptor.decrypt(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 28))
                .setItemList(itemList)
                .setModel(a.bbG));

    }
}
