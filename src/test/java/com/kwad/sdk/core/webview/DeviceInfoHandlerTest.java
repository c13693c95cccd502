/*
 * Checks the device-info bridge handler end to end: the test sets the Android id in secure
 * settings, starts the SDK with an app id and name, and stores an OAID, then invokes the handler
 * with an empty JSON request. The captured answer is read right after invoke returns, so the test
 * relies on the handler calling back before it returns; the answer must carry each stored value,
 * the SDK version code and a non-empty device id.
 */
package com.kwad.sdk.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.oaid.OaidManager;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page asks for the device description through the JS bridge; the handler answers through its callback with
 * the OAID the SDK stored, the device's Android id, and the app the SDK was started for.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHandlerTest {

    @Test
    public void answersWithStoredOaidAndDeviceIds() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // The SDK is started before the handler runs, since the app id and name expected in the
        // answer are the ones passed here.
        KsAdSdk.init(context, "90010", "Demo app");
        OaidManager.persistOaid("oaid-7f3e");

        // One-element arrays let the anonymous callback store its results, as a captured local
        // must be effectively final.
        final JsonModel[] answer = new JsonModel[1];
        final String[] error = new String[1];
        new DeviceInfoHandler().invoke("{}", new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel data) {
                answer[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = msg;
            }
        });

        assertNull(error[0]);
        assertNotNull(answer[0]);
        DeviceInfoHandler.DeviceInfo info = (DeviceInfoHandler.DeviceInfo) answer[0];
        assertEquals("oaid-7f3e", info.oaid);
        assertEquals("a1b2c3d4", info.androidId);
        assertEquals("90010", info.appId);
        assertEquals("Demo app", info.appName);
        assertEquals(KsAdSdk.SDK_VERSION_CODE, info.sdkVersionCode);
        assertFalse(info.deviceId.isEmpty());
        // A freshly created DeviceInfo must give the same device id, so the id is stable between
        // calls rather than made anew for each answer.
        assertEquals(info.deviceId, new DeviceInfoHandler.DeviceInfo().create().deviceId);
    }
}
