package app.device.config;

import android.app.Activity;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ads.plugin.Analytics;
import app.device.pay.config.OrderRecord;

/**
 * Stand-in for the pay service (billing, sign-in and sharing are services that are not rebuilt): a purchase becomes
 * an order of the app's {@link PayManager}, which has no pay channel, so it ends unpaid and the order listener is
 * told; no user is signed in and nothing is shared.
 */
@ServiceImpl
public class PayServiceImpl implements Analytics {

    @Override
    public void trackEvent(Context context, String eventName, String params, String dim) {
    }

    @Override
    public void trackUser(Activity activity, String platform, String arg) {
    }

    @Override
    public void trackPurchase(Activity activity, String arg) {
        OrderRecord order = new OrderRecord();
        order.setPayload(arg);
        PayManager.getInstance().processOrder(order);
    }

    @Override
    public void trackScreen(Activity activity, String screenLabel) {
    }
}
