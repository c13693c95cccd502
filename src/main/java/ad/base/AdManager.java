package ad.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ad.nativead.view.AdInfo3;

/**
 * The mediation layer's registry: the application and the activity in front, the ad slots made from
 * the ad configs, their native ad data, and the views shown for them. No ad network is linked into
 * this build, so a slot asked to show reports that it could not.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final HashMap<Integer, AdSlot2> slots = new HashMap<>();
    private final HashMap<Integer, AdInfo3> wrappers = new HashMap<>();
    private final HashMap<String, View> views = new HashMap<>();

    public static AdManager getSharedInstance() {
        return INSTANCE;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void activityOnCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void activityOnResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Activity getTopActivity() {
        return currentActivity.get();
    }

    /** No activity to show an ad in. */
    public boolean shouldSkipAd() {
        Activity activity = currentActivity.get();
        return activity == null || activity.isFinishing();
    }

    /** The container an ad view is added to: the content view of the activity in front. */
    public ViewGroup getLayout(String key) {
        Activity activity = currentActivity.get();
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public void attachView(View view, String key) {
        ViewGroup layout = getLayout(key);
        if (view == null || layout == null) {
            return;
        }
        View old = views.put(key, view);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
    }

    /** Makes the slots an ad config describes: a JSON object or an array of them; each field becomes a slot parameter. */
    public List<AdSlot2> parseAdItems(String json) {
        List<AdSlot2> result = new ArrayList<>();
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    result.add(toSlot(array.getJSONObject(i)));
                }
            } else {
                result.add(toSlot(new JSONObject(text)));
            }
        } catch (JSONException e) {
            return null;
        }
        return result;
    }

    private AdSlot2 toSlot(JSONObject object) {
        AdSlot2 slot = new AdSlot2();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            slot.putParam(key, object.optString(key));
        }
        slots.put(slot.getId(), slot);
        return slot;
    }

    public AdSlot2 getAdItem(String json) {
        List<AdSlot2> items = parseAdItems(json);
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    public AdSlot2 getAdItemById(int id) {
        return slots.get(id);
    }

    /** The host for a slot's ad: the activity in front and its content view. */
    public ActivityBridge createAdCallback(AdSlot2 slot) {
        return new ActivityBridge() {
            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return getLayout(slot.getAdKey());
            }

            @Override
            public void notifyView(View view, String key) {
                attachView(view, key);
            }
        };
    }

    public void showAd(AdSlot2 slot, ActivityBridge host) {
        if (host == null || host.getActivity() == null) {
            slot.notifyShowFailed("", "");
            return;
        }
        slot.notifyOpenFailed("", "");
    }

    /** Keeps the native ad data made for a slot so that its views can find it. */
    public void handleAdResult(AdInfo3 info, ActivityBridge host) {
        if (info != null && info.getSlot() != null) {
            wrappers.put(info.getSlot().getId(), info);
        }
    }

    public AdInfo3 getAdWrapper(AdSlot2 slot) {
        return slot == null ? null : wrappers.get(slot.getId());
    }

    public AdInfo3 requestAdSource(String key) {
        for (AdInfo3 info : wrappers.values()) {
            if (info.getSlot() != null && key.equals(info.getSlot().getAdKey())) {
                return info;
            }
        }
        return null;
    }

    public void cancelAd(String key) {
        for (AdSlot2 slot : new ArrayList<>(slots.values())) {
            if (key.equals(slot.getAdId())) {
                closeAdItem(slot);
            }
        }
    }

    public void canShowAd(AdSlot2 slot) {
        closeAdItem(slot);
    }

    /** Closes the slot's ad and removes what was kept and shown for it. */
    public void closeAdItem(AdSlot2 slot) {
        if (slot == null) {
            return;
        }
        slot.close();
        slots.remove(slot.getId());
        wrappers.remove(slot.getId());
        View view = views.remove(slot.getAdKey());
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
