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
import app.ad.sdk.base.ActionItem;

/**
 * The mediation layer's registry: the application and the activity in front, the network adapters,
 * the ad slots made from the ad configs, their native ad data, and the views shown for them. A slot
 * asked to show goes to the adapter of its platform, which loads it through its SDK and opens it once
 * it is ready; a bidding slot is opened only when its price reaches the slot's floor price.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final HashMap<Integer, AdSlot2> slots = new HashMap<>();
    private final HashMap<Integer, AdInfo3> wrappers = new HashMap<>();
    private final HashMap<String, View> views = new HashMap<>();
    /** The self-rendered ad views' manager: makes and shows the view for a slot's native ad data. */
    private final com.talralin.launcher.AdManager viewManager = new com.talralin.launcher.AdManager();

    /** The network adapters of this build, by class name; a class that is not in the build is skipped. */
    private static final String[] ADAPTERS = {
            "com.baidu.adapter.BaiduAdAdapter",
            "com.sylefen.GdtAdapter",
            "com.velraria.info.HeadlineAdapter",
            "com.adapter.kuaishou.KuaishouAdapter",
            "com.ads.adapter.ThirdPartyAdapter",
    };
    private final List<BaseAd> adapters = new ArrayList<>();
    private boolean adaptersInitialized;
    private final HashMap<Integer, ActivityBridge> hosts = new HashMap<>();
    /** Slots asked to show while still loading. */
    private final java.util.HashSet<Integer> pendingOpen = new java.util.HashSet<>();

    public static AdManager getSharedInstance() {
        return INSTANCE;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        for (BaseAd adapter : getAdapters()) {
            adapter.applicationAttachBaseContext(application, base);
        }
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        for (BaseAd adapter : getAdapters()) {
            adapter.applicationOnCreate(application);
        }
    }

    public List<BaseAd> getAdapters() {
        if (adapters.isEmpty()) {
            for (String name : ADAPTERS) {
                try {
                    adapters.add((BaseAd) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | LinkageError e) {
                    // not in this build
                }
            }
        }
        return adapters;
    }

    /** The adapter whose name is the slot's platform. */
    public BaseAd getAdapter(String platform) {
        for (BaseAd adapter : getAdapters()) {
            if (adapter.getName().equalsIgnoreCase(platform)) {
                return adapter;
            }
        }
        return null;
    }

    /** Starts a platform's SDK with the app id the platform gave. */
    public void loadAdSource(String platform, String appId) {
        BaseAd adapter = getAdapter(platform);
        if (adapter != null) {
            adapter.loadAdSource(new ConfigStore(platform, appId));
        }
    }

    public Application getApplication() {
        return application;
    }

    public void activityOnCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (!adaptersInitialized) {
            adaptersInitialized = true;
            for (BaseAd adapter : getAdapters()) {
                adapter.init(activity);
            }
        }
    }

    public void activityOnResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (BaseAd adapter : getAdapters()) {
            adapter.onResume();
        }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAd adapter : getAdapters()) {
            adapter.onPause();
        }
    }

    public void activityOnDestroy(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        for (BaseAd adapter : getAdapters()) {
            adapter.dispatchTouchEvent(event);
        }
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
        slot.applyConfig();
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

    /** Shows the slot's ad in the host: opened at once when loaded, else loaded first by the slot's adapter. */
    public void showAd(AdSlot2 slot, ActivityBridge host) {
        BaseAd adapter = getAdapter(slot.getPlatform());
        if (adapter == null || host == null || host.getActivity() == null) {
            slot.notifyShowFailed("", "");
            return;
        }
        slots.put(slot.getId(), slot);
        hosts.put(slot.getId(), host);
        if (slot.isReady()) {
            adapter.openAD(slot, host);
        } else {
            pendingOpen.add(slot.getId());
            adapter.loadAD(slot);
        }
    }

    /**
     * Shows the slot of a render handle in the activity in front; the slot's events reach the handle's
     * listener through the handle, which AdManager2 keeps among its renders.
     */
    public void showAd(AdSlot2 slot, ActionItem.AdListener listener) {
        showAd(slot, createAdCallback(slot));
    }

    /** A slot's ad is loaded (and its bid, if any, won): it is opened in the host it was asked for. */
    void onSlotReady(AdSlot2 slot) {
        ActivityBridge host = hosts.get(slot.getId());
        BaseAd adapter = getAdapter(slot.getPlatform());
        if (pendingOpen.remove(slot.getId()) && host != null && adapter != null) {
            adapter.openAD(slot, host);
        }
    }

    /** Told each event of every slot (the facade, AdManager2, hands them to its status callbacks). */
    public interface SlotListener {
        void changeStatus(AdSlot2 slot);
    }

    private SlotListener slotListener;

    public void setSlotListener(SlotListener listener) {
        slotListener = listener;
    }

    void onSlotEvent(AdSlot2 slot) {
        if (slotListener != null) {
            slotListener.changeStatus(slot);
        }
        if (slot.getEvent() == AdSlot2.EVENT_LOAD && !slot.isBidding()) {
            onSlotReady(slot);
        }
    }

    /** A bidding slot's price is in: it wins when it reaches the slot's floor price. */
    void onSlotBid(AdSlot2 slot) {
        if (slot.isBidding()) {
            slot.bidResult(slot.getEcpm() >= slot.getPrice());
        }
    }

    /** Keeps the native ad data made for a slot so that its views can find it, and has the ad views' manager show it in the host. */
    public void handleAdResult(AdInfo3 info, ActivityBridge host) {
        if (info != null && info.getSlot() != null) {
            wrappers.put(info.getSlot().getId(), info);
            viewManager.loadAd(info, host);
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
        BaseAd adapter = getAdapter(slot.getPlatform());
        if (adapter != null) {
            adapter.closeAD(slot);
        }
        if (slot.getState() != AdSlot2.STATE_CLOSED) {
            slot.close();
        }
        slots.remove(slot.getId());
        hosts.remove(slot.getId());
        pendingOpen.remove(slot.getId());
        wrappers.remove(slot.getId());
        View view = views.remove(slot.getAdKey());
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
