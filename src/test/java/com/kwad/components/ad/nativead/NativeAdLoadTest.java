package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.network.NetError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads loaded from an ad answer the app holds (a bidding answer). An answer without ads, with a failure code, or
 * unreadable is an error for the app. (An answer with ads can't be read here: the ad template's converter takes
 * default numbers from hidden strings.)
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoadTest {
    private final List<KsNativeAd> loaded = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    private void load(String answer) {
        c_2.loadNativeAd(answer, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> nativeAds) {
                loaded.addAll(nativeAds);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyOrFailedAnswerIsAnError() {
        load("");
        load("{\"result\":1,\"impAdInfo\":[]}");
        load("{\"result\":40001,\"errorMsg\":\"no fill\"}");
        load("not json");

        assertEquals(List.of(NetError.DATA_EMPTY.errorCode, NetError.DATA_EMPTY.errorCode, 40001,
                NetError.REQUEST_FAILED.errorCode), errors);
        assertEquals(0, loaded.size());
    }
}
