/*
 * Shows the coupon dialog through its static show method, runs the fragment manager's pending
 * transactions so the fragment exists, finds it by tag, checks that its dialog is showing, clicks
 * its action button, and checks that the callback ran exactly once.
 */
package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The reward screen's coupon dialog opens for an ad made in code and tells its listener of a tap on its button. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogFragmentTest {
    @Test
    public void couponDialogOpensForAnAdMadeInCodeAndTellsOfTheTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(info));
        AtomicInteger taps = new AtomicInteger();

        // The callback is the counter's increment; the int array is passed as the dialog's last
        // argument.
        CouponDialogFragment.show(activity, template, taps::incrementAndGet, new int[]{100, 200});
        // Fragment commits are asynchronous, so without this the lookup below would find no
        // fragment.
        activity.getFragmentManager().executePendingTransactions();
        CouponDialogFragment dialog = (CouponDialogFragment) activity.getFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.ksad_coupon_dialog_btn_action).performClick();
        // One click, one callback.
        assertEquals(1, taps.get());
    }
}
