package app.device.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.manager.AdSdkManager;
import app.device.pay.config.OrderRecord;

/**
 * The pay manager the host engine drives through {@code com.sdk.core.PaymentBridge}. Billing is a service that is
 * not rebuilt: no pay channel is present, so every order it processes ends unpaid (status -1); the pay types, market
 * type and certify state it is given are kept and read back, and a market link opens in the app that handles it.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private OrderListener orderListener;
    private int defaultPayType;
    private int requestedPayType;
    private int certifyState;

    /** Told when an order completes (paid or not) and when a pay agent finishes. */
    public interface OrderListener {
        void onOrderSuccess(OrderRecord order);

        void onPayFinish(PayAgent agent);
    }

    /** The host's callback of a pay result. */
    public interface OrderResultCallback {
        void onSuccess(OrderRecord order);

        void onFail();
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setOrderListener(OrderListener listener) {
        this.orderListener = listener;
    }

    public void setDefaultPayType(int type) {
        this.defaultPayType = type;
    }

    public int getDefaultPayType() {
        return defaultPayType;
    }

    public void setRequestedPayType(int type) {
        this.requestedPayType = type;
    }

    public void mapPayType(int type) {
        this.requestedPayType = type;
    }

    /** The market (pay channel) type asked for last; 0 when none was. */
    public int getMarketType() {
        return requestedPayType;
    }

    public void setCertifyState(int state) {
        this.certifyState = state;
    }

    /** No pay channel: the order ends unpaid and the order listener is told. */
    public void processOrder(OrderRecord order) {
        order.updateStatus(-1);
        if (orderListener != null) {
            orderListener.onOrderSuccess(order);
        }
    }

    public void reportGameInfo(String roleId, String roleName, int level, String serverId, String serverName,
                               String vip, int balance, int power, String extra) {
    }

    public void showProgressDialog() {
    }

    public void dismissProgressDialog() {
    }

    /** Opens a market link in the app that handles it; false when there is none. */
    public boolean openMarket(String url) {
        Context context = AdSdkManager.getInstance().getContext();
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The channels' rating, more-games and exit pages are not present. */
    public boolean openAppraise() {
        return false;
    }

    public boolean isMoreGame() {
        return false;
    }

    public void openMoreGame() {
    }

    public boolean isExitGame() {
        return false;
    }

    public void openExitGame() {
    }
}
