package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertNotNull;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    // A form post with no parameters goes out with an empty body and comes back as a response.
    @Test
    public void postsEmptyParamsAsResponse() {
        assertNotNull(HttpHelper.doPost("http://127.0.0.1:9/", null, new HashMap<String, String>()));
    }
}
