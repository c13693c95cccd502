// Stand-in for the Kuaishou ad SDK's interstitial ad page (outside code), under its short name: the dialog that shows
// the interstitial, with the stopwatch of how long the ad has been shown.
package com.kwad.components.ad.interstitial;

import android.app.Dialog;
import android.content.Context;

import com.kwad.sdk.utils.TimerHelper;

public class JsonConverter extends Dialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public JsonConverter(Context context) {
        super(context);
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }
}
