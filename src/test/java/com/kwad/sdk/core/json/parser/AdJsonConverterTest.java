package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's models parse themselves through their converters and write themselves back.
 * Every JSON key in the converters is a hidden string, i.e. "" at run time, so the input holds one key "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdJsonConverterTest {

    private static String roundTrip(com.kwad.sdk.core.JsonModel model, String json) throws Exception {
        model.parseJson(new JSONObject(json));
        return model.toJson().toString();
    }

    @Test
    public void adProductInfoWithItsSubModelComesBackUnchanged() throws Exception {
        String json = new JSONObject("{\"\":{\"\":5}}").toString();
        assertEquals(json, roundTrip(new AdProductInfo(), json));
    }

    @Test
    public void listOfSubModelsComesBackUnchanged() throws Exception {
        String json = new JSONObject("{\"\":[{\"\":5},{\"\":7}]}").toString();
        assertEquals(json, roundTrip(new HttpDnsInfo(), json));
    }

    @Test
    public void nullTextIsReadAsEmptyAndNotWrittenBack() throws Exception {
        // CouponInfo goes through a converter of the short-named form (d_2.a/b)
        assertEquals("{\"\":\"x\"}", roundTrip(new CouponInfo(), "{\"\":\"x\"}"));
        assertEquals("{}", roundTrip(new CouponInfo(), "{\"\":\"null\"}"));
    }
}
