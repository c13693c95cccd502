/*
 * Base for analytics plugins: init answers true and every other hook has an empty body, so a
 * subclass overrides only the calls its SDK takes and inherits silence for the rest. The hooks
 * cover app and activity lifecycle calls, event and page tracking, account and level progress,
 * virtual currency and payments, and uploads of raw event maps. No state is kept here, so any
 * order of calls is whatever the caller imposes.
 */
package stats.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * An analytics plugin that {@link AnalyticsManager} loads by class name from its configs and forwards every
 * call to. A plugin overrides the calls its SDK takes; the others do nothing.
 */
public abstract class WebClient {

    /**
     * Answers true unless overridden, so a plugin with no setup of its own reports success.
     */
    public boolean init(Context context) {
        return true;
    }

    public void applicationAttachBaseContext(Application application) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void setOpenGLContext(GL10 gl) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void event(Context context, String eventId) {
    }

    public void event(Context context, String eventId, String label) {
    }

    public void event(Context context, String eventId, HashMap<String, String> params) {
    }

    /**
     * Carries an int beside the parameter map, kept apart from the map's string values.
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
    }

    public void onPageStart(String page) {
    }

    public void onPageEnd(String page) {
    }

    public void profileSignIn(String uid) {
    }

    public void profileSignIn(String provider, String uid) {
    }

    public void profileSignOff() {
    }

    public void setAccountId(String accountId) {
    }

    public void setPlayerLevel(int level) {
    }

    public void startLevel(String level) {
    }

    public void finishLevel(String level, String result) {
    }

    public void failLevel(String level, String reason) {
    }

    /**
     * One overload credits an amount of virtual currency, the other an item count at a unit price;
     * reason is an int code that this class does not define.
     */
    public void bonus(double virtualCurrencyAmount, int reason) {
    }

    public void bonus(String item, int itemNumber, double itemPrice, int reason) {
    }

    public void buy(String item, int amount, double totalPrice) {
    }

    public void use(String item, int amount, double pricePerOne) {
    }

    /**
     * One overload records cash against coin, the other cash against a bought item; source is an
     * int code not defined here.
     */
    public void pay(double cash, double coin, int source) {
    }

    public void pay(double cash, String item, int amount, double itemPrice, int source) {
    }

    public void crashUpload(String eventName, HashMap<String, Object> params) {
    }

    public void realTimeUpload(String eventName, HashMap<String, Object> params) {
    }

    public void trackCommonParameter(Map<String, Object> params) {
    }

    public void trackCustomParameter(String eventId) {
    }
}
