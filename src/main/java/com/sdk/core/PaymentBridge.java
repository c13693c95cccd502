/*
 * Static bridge between native methods and PayManager: most public methods forward a call to
 * PayManager, while the listener list and single callback carry order results. registerCallback
 * installs one PayManager.OrderListener that first passes each event to a native method, then
 * relays it to every non-null listener in the static list. notifyPaySuccess and notifyPayFailure
 * report outcomes to the stored callback, and a failure is also published to the listeners as a
 * status -1 order.
 */
package com.sdk.core;

import android.widget.Toast;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.MainThreadRunner;
import app.ads.manager.AdSdkManager;
import app.device.config.DeviceUtil;
import app.device.pay.config.OrderRecord;
import app.device.config.PayAgent;
import app.device.config.PayManager;

public class PaymentBridge {
    /**
     * addListener rejects null but not duplicates, so a listener added twice is notified twice per
     * event.
     */
    public static List<PayManager.OrderListener> listeners = new ArrayList<>();
    public static PayManager.OrderResultCallback callback;

    public static void setPayType(int type) {
        PayManager.getInstance().setDefaultPayType(type);
    }

    public static void registerCallback() {
        // With no Application in AdSdkManager no listener is installed, so order events reach
        // neither the native methods nor the listeners.
        if (AdSdkManager.getInstance().getApplication() == null) {
            return;
        }
        PayManager.getInstance().setOrderListener(new PayManager.OrderListener() {
            @Override
            public void onOrderSuccess(OrderRecord order) {
                // The native side receives the order as a map before any Java listener sees it.
                zLhNLbFEhhnaUjtFP(OrderRecord.toMap(order));
                publishPayCompleted(order);
            }

            @Override
            public void onPayFinish(PayAgent agent) {
                String feeInfoString = agent.getFeeInfoString();
                // The native method gets the fee only when one is present; listeners are notified
                // either way.
                if (feeInfoString != null) {
                    NcRLZIxvYHemIjqeF(agent.getPayType(), feeInfoString);
                }
                onPayResult(agent);
            }
        });
    }

    public static void showToast(String message) {
        // Toasts must be shown on the main thread, so this can be called from any thread.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdSdkManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void parseAndPay(String data) {
        // Needs at least 10 characters and 9 delimiter-separated fields, with fields 2, 6 and 7
        // parsed as ints; limit -1 keeps trailing empty fields, extra fields are ignored, and a
        // non-numeric int field makes the call do nothing because the exception is swallowed.
        if (data == null || data.length() <= 9) {
            return;
        }
        String[] split = data.split(StringDecoder.decode(new byte[]{
                -2
        }, 220), -1);
        if (split.length < 9) {
            return;
        }
        try {
            payWithParams(split[0], split[1],
                    Integer.parseInt(split[2]), split[3], split[4],
                    split[5], Integer.parseInt(split[6]),
                    Integer.parseInt(split[7]), split[8]);
        } catch (Exception ignored) {
        }
    }

    public static void payWithParams(String s1, String s2, int i1, String s3,
                                     String s4, String s5, int i2, int i3, String s6) {
        PayManager.getInstance().reportGameInfo(s1, s2, i1,
                s3, s4, s5, i2, i3, s6);
    }

    public static void openLoginPage() {
        PayManager.getInstance().dismissProgressDialog();
    }

    public static void showUserCenter() {
        PayManager.getInstance().showProgressDialog();
    }

    /**
     * Only one callback is held: a later call replaces the earlier one, and null turns off both
     * success and failure reports.
     */
    public static void setCallback(PayManager.OrderResultCallback callback) {
        PaymentBridge.callback = callback;
    }

    public static void addListener(PayManager.OrderListener resultListener) {
        if (resultListener == null) {
            return;
        }
        listeners.add(resultListener);
    }

    /**
     * These are bound to a native library; calling one before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void gkMQYcH();

    public static native void NcRLZIxvYHemIjqeF(int key, String value);

    public static native void fEVeJSMmqxRxeI(HashMap<String, String> params);

    public static native void zLhNLbFEhhnaUjtFP(HashMap<String, String> params);

    public static native void FGJQkBfIudWHnwdLfTS(String id, int key, int state, String currency, String token);

    public static native void SEGeGLKosKgEEzfkWF(String userId);

    public static native void oejHTLoMycCnKv(String token);

    public static void onPayResult(PayAgent agent) {
        dispatchPayResult(agent);
    }

    /**
     * Listeners must not call addListener from inside onPayFinish: the loop walks the live
     * ArrayList, and adding during the walk throws ConcurrentModificationException.
     */
    private static void dispatchPayResult(PayAgent agent) {
        if (listeners.isEmpty()) {
            return;
        }
        for (PayManager.OrderListener l : listeners) {
            if (l == null) {
                continue;
            }
            l.onPayFinish(agent);
        }
    }

    public static void publishPayCompleted(OrderRecord order) {
        dispatchPayCompleted(order);
    }

    private static void dispatchPayCompleted(OrderRecord order) {
        if (listeners.isEmpty()) {
            return;
        }
        for (PayManager.OrderListener l : listeners) {
            if (l == null) {
                continue;
            }
            l.onOrderSuccess(order);
        }
    }

    /**
     * The callback hears of success before PayManager processes the order; listeners are not
     * notified from here.
     */
    public static void notifyPaySuccess(HashMap<String, String> orderMap) {
        OrderRecord order = new OrderRecord(orderMap);
        if (callback != null) {
            callback.onSuccess(order);
        }
        PayManager.getInstance().processOrder(order);
    }

    /**
     * Failure is published as an empty OrderRecord with status -1, so listeners' onOrderSuccess
     * also runs for failures and must check the status.
     */
    public static void notifyPayFailure() {
        if (callback != null) {
            callback.onFail();
        }
        OrderRecord order = new OrderRecord();
        order.updateStatus(-1);
        dispatchPayCompleted(order);
    }

    public static void notifyOnMainThread(final int payType) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().mapPayType(payType);
            }
        });
    }

    public static int getMarketType() {
        return PayManager.getInstance().getMarketType();
    }

    /**
     * The value is DeviceUtil's SIM carrier type for the Application registered with AdSdkManager.
     */
    public static int getPackageVersionCode() {
        return DeviceUtil.getSimCarrierType(AdSdkManager.getInstance().getApplication());
    }

    public static void setMarketType(int type) {
        PayManager.getInstance().setRequestedPayType(type);
    }

    public static int getDefaultPayType() {
        return PayManager.getInstance().getDefaultPayType();
    }

    public static boolean openAppraise() {
        return PayManager.getInstance().openAppraise();
    }

    public static boolean openMarket(String url) {
        return PayManager.getInstance().openMarket(url);
    }

    public static void openMoreGame() {
        PayManager.getInstance().openMoreGame();
    }

    public static boolean isMoreGame() {
        return PayManager.getInstance().isMoreGame();
    }

    public static boolean isExitGame() {
        return PayManager.getInstance().isExitGame();
    }

    public static void openExitGame() {
        PayManager.getInstance().openExitGame();
    }

    public static void setFloatWindowEnabled(boolean showCert) {
        // false is ignored: the certify state is only ever set to 1 here, and a later false does
        // not reset it.
        if (showCert) {
            PayManager.getInstance().setCertifyState(1);
        }
    }
}
