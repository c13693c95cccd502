/*
 * Holds one ad request of the mediation layer: its config fields and extras, its floor and bid
 * prices, its native ad, and where it stands. Network adapters report through many callback names.
 * Each routes to one private event method, which sets state and event and passes the slot to
 * AdManager.onSlotEvent; that hands it to the slot listener and opens a loaded non-bidding slot
 * that was asked to show. A bidding slot reports its price through bid(): AdManager.onSlotBid
 * compares it to the floor and calls bidResult back, which tells the request listener. ready()
 * goes straight to AdManager.onSlotReady without the slot listener.
 */
package ad.base;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;

/**
 * One ad request of the mediation layer: which slot and network code it is for, its parameters and
 * extras, its bid price, and the state it has reached. The network adapters call it back under many
 * names; each name records one of the same few events (loaded, load failed, shown, show failed,
 * clicked, closed, rewarded, bid won or lost) and tells the bid and close listeners.
 */
public class AdSlot2 {

    /** Events, as getEvent() and the status listeners see them. */
    public static final int EVENT_LOAD = 1;
    public static final int EVENT_LOAD_FAIL = 2;
    public static final int EVENT_SHOW = 3;
    public static final int EVENT_SHOW_FAIL = 4;
    public static final int EVENT_CLICK = 5;
    public static final int EVENT_CLOSE = 6;
    public static final int EVENT_REWARD = 7;
    /**
     * Set only by destroyed(). The request and skip events below are set by prepare() and
     * notifyPause(), which never call AdManager, so the status listeners only see them on a later
     * event's getEvent().
     */
    public static final int EVENT_DISCARD = 8;
    public static final int EVENT_REQUEST = 9;
    public static final int EVENT_SKIP = 10;

    /**
     * These aliases share the event values. TYPE_LOAD, TYPE_SPLASH and TYPE_FIXED are all 1, so
     * compare a constant only with others of its own group.
     */
    public static final int TYPE_LOAD = EVENT_LOAD;
    public static final int TYPE_FAIL = EVENT_LOAD_FAIL;
    public static final int TYPE_SHOW = EVENT_SHOW;
    public static final int TYPE_ERROR = EVENT_SHOW_FAIL;
    public static final int TYPE_CLICK = EVENT_CLICK;
    public static final int TYPE_CLOSE = EVENT_CLOSE;
    public static final int TYPE_REQUEST = EVENT_REQUEST;
    public static final int TYPE_SKIP = EVENT_SKIP;

    /** Ad kinds. */
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_NATIVE = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_INTERSTITIAL = 4;
    public static final int TYPE_REWARD_VIDEO = 5;
    public static final int TYPE_FULL_SCREEN_VIDEO = 6;
    public static final int TYPE_DRAW_VIDEO = 7;
    public static final int TYPE_EXPRESS = 8;

    /** Layout mode of a slot whose view keeps a fixed size. */
    public static final int TYPE_FIXED = 1;

    /** States, as getState() and getStatus() give them. */
    public static final int STATE_IDLE = 0;
    /**
     * Values mostly rise through the lifecycle: 0 idle, 1 loading (prepare), 2 loaded (loaded or
     * bid), 4 ready, 5 showing, 6 shown (afterExposure, markConsumed), 7 closed, 8 destroyed. 3 is
     * set by either failure. No method checks the current state first, so any event can move the
     * slot to any of these.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_READY = 4;
    public static final int STATUS_SHOWING = 5;
    public static final int STATUS_SHOWN = 6;
    public static final int STATE_CLOSED = 7;
    public static final int DESTROYED = 8;
    /** A slot whose state is below this has not been shown yet. */
    public static final int STATUS_LIMIT = STATUS_SHOWING;

    /** Told whether this slot's bid won. */
    public interface AdRequestListener {
        /**
         * onWin is called when AdManager finds the bid at or above the floor price, and onFail
         * otherwise. Neither call changes the slot's state.
         */
        void onWin();

        void onFail();
    }

    /** Told when the ad is closed. */
    public interface AdCloseListener {
        /**
         * Called from closed() after state is already STATE_CLOSED and before AdManager hears of
         * the close.
         */
        void nativeClose();
    }

    /** What an ad report is about. */
    public enum AdPlatform {
        /**
         * Used only as labels. Concatenation in reportEvent writes the constant's name into the
         * log line.
         */
        DEFAULT, PRIMARY, SECONDARY,
        LOAD, LOADED, LOAD_FAIL, FAILED, ERROR, WARNING, SHOW, EXPOSED, CLICK, CLICKED, CLOSED, NOTIFY_RESULT,
        PLATFORM_LOADED, PLATFORM_LOAD_EXTRA, PLATFORM_NO_AD, PLATFORM_PRESENT, PLATFORM_CLICK, PLATFORM_CLOSE,
        SPLASH_LOAD_FAIL, SPLASH_RENDER_SUCCESS, SPLASH_SHOW, SPLASH_CLICK,
        loadPlatform, successPlatform, noAdPlatform, exposurePlatform, clickPlatform
    }

    private static final String TAG = AdSlot2.class.getSimpleName();
    /**
     * incrementAndGet makes the first slot's id 1, the second's 2, and so on. Being atomic, slots
     * made on different threads still get distinct ids.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    /**
     * Keys AdManager's slot, host, pending-open and native-data maps. update() can overwrite it
     * with another slot's id, after which two objects share one id.
     */
    private int id = NEXT_ID.incrementAndGet();
    private int index;
    private int slotCode;
    private int style;
    private int muteMode;
    /**
     * Strings start empty, not null. A config that lacks a field then leaves "" in place, because
     * applyConfig keeps the current value as its fallback.
     */
    private String key = "";
    private String code = "";
    private String name = "";
    private String type = "";
    private String platform = "";
    private String packageName = "";
    private String template = "";
    private String unitName = "";
    private String tag = "";
    private int attached;
    private ReportData reportData;
    /**
     * Config fields and extras share this one map, so putExtra or setExtra with a config field's
     * name overwrites it. That change only reaches key, name and the other identity fields if
     * applyConfig runs again.
     */
    private HashMap<String, String> params = new HashMap<>();
    private Context context;

    private boolean bidding;
    private boolean repeatable;
    private boolean dialogAd;
    /**
     * price is the floor from the config's "price" field. ecpm is the bid a network reports
     * through bid().
     */
    private int price;
    private int ecpm;

    /**
     * state is where the slot stands, while event is the last thing reported. Clicks, rewards and
     * page pause/resume change event only.
     */
    private int state = STATE_IDLE;
    private int event;
    /**
     * Every call to any show callback adds one. A network that reports one exposure under two
     * names therefore counts two.
     */
    private int showCount;
    private boolean clicked;
    private boolean shown;
    private boolean rendered;
    private boolean videoFinished;
    private boolean rewardGranted;
    private String errorCode = "";
    private String errorMessage = "";
    /**
     * Filled by notifyLoaded(ad), bindNativeAd, handleEvent or showNativeAd. Until then getAdCount
     * is 0, getAdFormat 0 and getCaption null.
     */
    private NativeAdData nativeAd;

    private AdRequestListener requestListener;
    private AdCloseListener closeListener;

    // ---- the few things that happen to a slot ----

    private void loaded() {
        // AdManager tells the slot listener first. For a non-bidding slot it then opens the ad if
        // showAd asked while it was loading. A bidding slot waits for its bid and ready().
        state = STATE_LOADED;
        event = EVENT_LOAD;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void loadFailed(String code, String message) {
        // Both failures set STATE_FAILED, so isReady turns false and isSkippable true. The code
        // and message replace any earlier ones and show up in getDebugInfo.
        state = STATE_FAILED;
        event = EVENT_LOAD_FAIL;
        errorCode = code;
        errorMessage = message;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void shown() {
        // Set on every show report, even one that follows STATUS_SHOWN, so a repeated report moves
        // the state back to 5.
        state = STATUS_SHOWING;
        event = EVENT_SHOW;
        shown = true;
        showCount++;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void showFailed(String code, String message) {
        state = STATE_FAILED;
        event = EVENT_SHOW_FAIL;
        errorCode = code;
        errorMessage = message;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void clicked() {
        event = EVENT_CLICK;
        clicked = true;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void closed() {
        // The state is set before either listener runs. AdManager.closeAdItem reads it to skip
        // calling close() a second time on a slot already closed.
        state = STATE_CLOSED;
        event = EVENT_CLOSE;
        if (closeListener != null) {
            closeListener.nativeClose();
        }
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    private void rewarded() {
        event = EVENT_REWARD;
        rewardGranted = true;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    /** Loaded (and, when bidding, won): the mediation may show it now. */
    private void ready() {
        // Skips onSlotEvent, so the slot listener is not told. onSlotReady opens the ad only if
        // the slot is still pending in AdManager, so a second ready() call does not open it again.
        state = STATE_READY;
        event = EVENT_LOAD;
        AdManager.getSharedInstance().onSlotReady(this);
    }

    /** Loaded with a bid price: the mediation decides whether it won. */
    private void bid(int price) {
        // Stored for every slot. Only a bidding slot has its price judged by AdManager.onSlotBid.
        ecpm = price;
        // A price arriving after ready() does not demote the slot from STATE_READY.
        if (state != STATE_READY) {
            state = STATE_LOADED;
        }
        // With floor 50, a bid of 60 or 50 wins and 49 loses.
        AdManager.getSharedInstance().onSlotBid(this);
    }

    /** The mediation's decision on this slot's bid. */
    void bidResult(boolean win) {
        // Only tells the request listener. Opening the ad follows only if something then calls
        // ready(), for example notifyWin.
        if (win) {
            won();
        } else {
            lost();
        }
    }

    private void won() {
        if (requestListener != null) {
            requestListener.onWin();
        }
    }

    private void lost() {
        if (requestListener != null) {
            requestListener.onFail();
        }
    }

    private void destroyed() {
        // Listeners are cleared before AdManager is told, so neither one hears of the destroy or
        // of any later event.
        state = DESTROYED;
        event = EVENT_DISCARD;
        requestListener = null;
        closeListener = null;
        AdManager.getSharedInstance().onSlotEvent(this);
    }

    /** Reports an ad event to the log. */
    public static void reportEvent(String name, AdPlatform what, String code) {
        // Writes name, the enum name and the code, joined by single spaces.
        LogUtils.debug(TAG, name + ' ' + what + ' ' + code);
    }

    public static void report(String name, AdPlatform what, String code) {
        reportEvent(name, what, code);
    }

    /**
     * The slot id is logged in the code's place.
     */
    public static void report(String name, AdPlatform what, int slotId) {
        reportEvent(name, what, String.valueOf(slotId));
    }

    /** Reports an event of this slot's ad to the log. */
    public void reportEvent(String name, String label) {
        // Every label is logged under clickPlatform, with the slot's ad unit code.
        reportEvent(name + ' ' + label, AdPlatform.clickPlatform, code);
    }

    /** An ad that names no app package opens a landing page (others download an app). */
    public boolean isLandingPage() { return packageName == null || packageName.isEmpty(); }

    /** Whether the price to report comes from the ad's own extra info (a bidding slot) rather than the slot's ecpm. */
    public boolean useExtraInfoForReport() { return bidding; }

    // ---- identity and parameters ----

    public int getId() { return id; }
    /**
     * getSlotId, reportPayResult, getCacheKey and getRequestId all give this same id.
     */
    public int getSlotId() { return id; }
    public int reportPayResult() { return id; }
    public int getIndex() { return index; }
    public int getSlotCode() { return slotCode; }
    public int getStyle() { return style; }
    public int getMuteMode() { return muteMode; }
    public String getAdKey() { return key; }
    public String getSlotKey() { return key; }
    /** The key the agents cache the slot's ad object under. */
    public int getCacheKey() { return id; }
    public String getAdTag() { return key; }
    /**
     * setKey and setAdKey write the same field. AdManager uses it to find the slot's shown view
     * and its native ad data.
     */
    public void setKey(String key) { this.key = key; }
    /** The ad id of the render handle that holds the slot, and whether one holds it (1) or not (0). */
    public void setTag(String tag) { this.tag = tag; }
    public void setAttached(int attached) { this.attached = attached; }
    public void setAdKey(String key) { this.key = key; }
    public String getNormalKey() { return key; }
    public String getUnitName() { return unitName; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    /**
     * Six getters return the ad unit code. It comes from the config's "code" field or from
     * setAdUnitId.
     */
    public String getAdId() { return code; }
    public String getCodeId() { return code; }
    public String getPosId() { return code; }
    public String getPlacementId() { return code; }
    public String getUnitId() { return code; }
    public String getAdUnitId() { return code; }
    public String getName() { return name; }
    public String getAdName() { return name; }
    public String getSlotName() { return name; }
    public String getPositionName() { return name; }
    public String getType() { return type; }
    public String getAdType() { return type; }
    public String getSlotType() { return type; }
    public String getSlotKind() { return type; }
    public String getFormat() { return type; }
    public String getPlatform() { return platform; }
    public String getPackageName() { return packageName; }
    public String getTemplate() { return template; }
    public Context getContext() { return context; }
    public boolean isDialogAd() { return dialogAd; }
    public boolean isRepeatable() { return repeatable; }

    public void putParam(String key, String value) { params.put(key, value); }

    /** Takes the slot's identity from its config fields: key, name, type, platform, code, price and bidding. */
    void applyConfig() {
        // A field missing from params keeps the current value. For example, {"name":"a"} leaves
        // key, type, platform and code as they were.
        key = valueOf("key", key);
        name = valueOf("name", name);
        type = valueOf("type", type);
        platform = valueOf("platform", platform);
        code = valueOf("code", code);
        // "120" gives 120. A missing field or "1.5" gives 0, because getIntValue returns 0 on any
        // parse error.
        price = getIntValue("price");
        // Only the exact strings "1" and "true" turn bidding on. "TRUE" or "yes" leave it off.
        bidding = "1".equals(params.get("bidding")) || "true".equals(params.get("bidding"));
    }

    private String valueOf(String field, String fallback) {
        String value = params.get(field);
        return value != null ? value : fallback;
    }
    public String getParam(String key) { return params.get(key); }
    public String getValue(String key) { return params.get(key); }
    /**
     * A null map becomes a new empty one. Any other map is stored as it is, not copied.
     */
    public void setParams(HashMap<String, String> params) { this.params = params != null ? params : new HashMap<>(); }
    public void putExtra(String key, String value) { params.put(key, value); }
    public void setExtra(String key, String value) { params.put(key, value); }
    public String getExtra(String key) { return params.get(key); }
    /**
     * Both forms use HashMap's toString, such as {code=x, name=y}, whose entry order is not fixed.
     */
    public String getExtra() { return params.toString(); }
    public HashMap<String, String> getExtras() { return params; }
    public HashMap<String, String> getParams() { return params; }
    public String getCustomExtra() { return params.toString(); }
    /**
     * The floor price as a decimal string.
     */
    public String getCustomValue() { return String.valueOf(price); }

    public int getIntValue(String key) {
        try {
            // parseInt(null) throws NumberFormatException, so an absent key gives 0, like any text
            // that is not an integer.
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes the identity and parameters of a newer request for the same slot. */
    public void update(AdSlot2 other) {
        // platform, price, bidding, state, the native ad and the listeners stay as they were. The
        // params are copied, so later changes to the other slot do not reach this one.
        id = other.id;
        key = other.key;
        code = other.code;
        name = other.name;
        type = other.type;
        params = new HashMap<>(other.params);
    }

    /**
     * Only ids are compared, so a slot that took another's id through update() counts as the same.
     */
    public boolean isSameSlot(AdSlot2 other) { return other != null && other.id == id; }

    public int getRequestId() { return id; }
    public String getSuffix() { return code; }
    public String getDisplayName() { return name; }
    public int getPosition() { return index; }
    public int getSequence() { return showCount; }
    public void setAdUnitId(String code) { this.code = code; }
    public void setMuteState(int muteMode) { this.muteMode = muteMode; }

    /** The parameters reported for one platform of the slot. */
    public HashMap<String, String> paramsFor(AdPlatform platform) { return new HashMap<>(params); }

    /** Ads the slot holds: its native ad once loaded. */
    public int getAdCount() { return nativeAd != null ? 1 : 0; }

    /** 1 for a video ad (its native ad has a media view), else 0. */
    public int getAdFormat() { return nativeAd != null && nativeAd.getMediaView() != null ? 1 : 0; }

    /**
     * null until a native ad is stored.
     */
    public String getCaption() { return nativeAd != null ? nativeAd.getTitle() : null; }

    // ---- bidding ----

    public boolean isBidding() { return bidding; }
    public boolean isBiddingEnabled() { return bidding; }
    /**
     * Returns the bidding flag.
     */
    public boolean isAdbClicked() { return bidding; }
    public int getPrice() { return price; }
    public int getDefaultPrice() { return price; }
    public int getFallbackPrice() { return price; }
    public int getEcpm() { return ecpm; }
    public int getFallbackEcpm() { return ecpm; }
    public int getLoadKey() { return ecpm; }
    public int getReportValue() { return ecpm; }
    public int getEventInfo() { return ecpm; }
    /**
     * Every price setter below except setPrice goes through bid(). A null Integer counts as 0,
     * which still wins against a floor of 0 because 0 >= 0.
     */
    public void setEcpm(int ecpm) { bid(ecpm); }
    public void setEcpm(Integer ecpm) { bid(ecpm != null ? ecpm : 0); }
    /**
     * Sets the floor directly, with no bid or AdManager call.
     */
    public void setPrice(Integer price) { this.price = price != null ? price : 0; }
    public void setAdPrice(Integer price) { bid(price != null ? price : 0); }
    public void setBidPrice(Integer price) { bid(price != null ? price : 0); }
    public void reportPrice(Integer price) { bid(price != null ? price : 0); }
    public void reportEcpm(int ecpm) { bid(ecpm); }
    public void sendBidResult(int ecpm) { bid(ecpm); }
    public void submitBid(int price) { bid(price); }
    public void handleNetResultEvent(int price) { bid(price); }
    /**
     * Overrides the config's flag until applyConfig runs again.
     */
    public void setBidding(boolean bidding) { this.bidding = bidding; }

    /**
     * All these setters, and getAppId, write the single request listener, so the last one set
     * wins.
     */
    public void setRequestListener(AdRequestListener listener) { requestListener = listener; }
    public void setBiddingListener(AdRequestListener listener) { requestListener = listener; }
    public void setBidListener(AdRequestListener listener) { requestListener = listener; }
    public void setBidCallback(AdRequestListener listener) { requestListener = listener; }
    public void setAdCallback(AdRequestListener listener) { requestListener = listener; }
    public void setListener(AdRequestListener listener) { requestListener = listener; }
    public void setWinLossCallback(AdRequestListener listener) { requestListener = listener; }
    public void getAppId(AdRequestListener listener) { requestListener = listener; }
    public void setCloseListener(AdCloseListener listener) { closeListener = listener; }
    public void setCloseCallback(AdCloseListener listener) { closeListener = listener; }

    /**
     * Each of these three marks the slot ready and has AdManager open it if pending. The two bid
     * failures below count as load failures.
     */
    public void notifyWin() { ready(); }
    public void reportWin() { ready(); }
    public void notifyFallback() { ready(); }
    public void reportBidFail(String code, String message) { loadFailed(code, message); }
    public void reportBidError(String code, String message) { loadFailed(code, message); }

    // ---- state ----

    public int getState() { return state; }
    public int getStatus() { return state; }
    public int getStatusCode() { return state; }
    public int getLoadState() { return state; }
    public int getEvent() { return event; }
    public int getShowCount() { return showCount; }
    /**
     * AdManager.showAd opens the ad at once when this is true, and otherwise asks the adapter to
     * load it first.
     */
    public boolean isReady() { return state == STATE_LOADED || state == STATE_READY; }
    public boolean isSkippable() { return state == STATE_FAILED || state == STATE_CLOSED || state == DESTROYED; }
    /**
     * Event 0 matches no EVENT constant, so getEvent reads as no event until the next report.
     */
    public void clearState() { state = STATE_IDLE; event = 0; }
    public void markConsumed() { state = STATUS_SHOWN; }
    public String getStatusText() { return name + ' ' + state; }
    public String getDebugInfo() { return code + ' ' + type + ' ' + state + ' ' + errorCode + ' ' + errorMessage; }
    public void setShown(boolean shown) { this.shown = shown; }
    public void setRewardGranted(boolean granted) { rewardGranted = granted; }

    /**
     * Only marks the request started. AdManager is not told.
     */
    public void prepare() { state = STATE_LOADING; event = EVENT_REQUEST; }
    public void onLoadStart() { prepare(); }
    /** The network answered the request (with or without an ad). */
    public void onAdResponse() { LogUtils.debug(TAG, getDebugInfo()); }

    public void onLoaded() { loaded(); }
    public void onAdLoaded() { loaded(); }
    public void onLoadSuccess() { loaded(); }
    public void onLoadFinished() { loaded(); }
    public void onAdReceived() { loaded(); }
    public void markLoaded() { loaded(); }
    public void notifyLoaded() { loaded(); }
    public void notifyCached() { loaded(); }
    public void notifySuccess() { loaded(); }
    public void reportLoadSuccess() { loaded(); }
    public void reportReceive() { loaded(); }
    public void reportSuccess() { loaded(); }
    public void onSuccess() { loaded(); }
    public void gameSystemLoginSimple() { loaded(); }
    public void getDefaultPayType() { loaded(); }
    /**
     * loaded() runs first, so the slot listener and a non-bidding slot's opening see STATE_LOADED.
     * STATE_READY is set only afterwards.
     */
    public void markLoadReady() { loaded(); state = STATE_READY; }
    public void notifyReady() { markLoadReady(); }
    public void markRendered() { rendered = true; }
    public void refresh() { markRendered(); }

    /**
     * The ad is stored before loaded(), so listeners can already read it through getCaption or
     * getAdFormat.
     */
    public void notifyLoaded(NativeAdData ad) { nativeAd = ad; loaded(); }
    public void onAdReady(NativeAdData ad) { notifyLoaded(ad); }
    public void onNativeAdLoaded(NativeAdData ad) { notifyLoaded(ad); }
    /**
     * These two store the ad without any event or state change.
     */
    public void bindNativeAd(NativeAdData ad) { nativeAd = ad; }
    public void handleEvent(NativeAdData ad) { nativeAd = ad; }
    /**
     * The ad is stored, then the slot counts as shown.
     */
    public void showNativeAd(NativeAdData ad) { nativeAd = ad; shown(); }
    public void showAd(NativeAdData ad) { showNativeAd(ad); }
    /**
     * Marks the slot ready, which opens it if AdManager has it pending.
     */
    public void showAd() { ready(); }

    public void onLoadFail(String code, String message) { loadFailed(code, message); }
    public void onLoadFailed(String code, String message) { loadFailed(code, message); }
    public void onFailed(String code, String message) { loadFailed(code, message); }
    public void onLoadError(String code, String message) { loadFailed(code, message); }
    public void onAdFailed(String code, String message) { loadFailed(code, message); }
    public void onError(String code, String message) { loadFailed(code, message); }
    public void onFailure(String code, String message) { loadFailed(code, message); }
    public void onRenderFail(String code, String message) { loadFailed(code, message); }
    public void fail(String code, String message) { loadFailed(code, message); }
    public void notifyLoadFailed(String code, String message) { loadFailed(code, message); }
    public void notifyNoAd(String code, String message) { loadFailed(code, message); }
    public void reportNoAd(String code, String message) { loadFailed(code, message); }
    public void notifyError(String code, String message) { loadFailed(code, message); }
    /**
     * The extra and detail arguments are dropped, here and in the other four-argument failures.
     */
    public void notifyError(String code, String message, String extra, String detail) { loadFailed(code, message); }
    public void notifyFailure(String code, String message, String extra, String detail) { loadFailed(code, message); }
    public void reportError(String code, String message) { loadFailed(code, message); }
    public void reportError(String code, String message, String platformCode, String platformMessage) { loadFailed(code, message); }
    public void reportFail(String code, String message) { loadFailed(code, message); }
    public void reportFailure(String code, String message) { loadFailed(code, message); }
    public void reportLoadFail(String code, String message) { loadFailed(code, message); }
    public void reportLoadError(String code, String message, String extra, String detail) { loadFailed(code, message); }
    public void reportLoadError(String code, String message) { loadFailed(code, message); }
    public void gameSystemReport(String code, String message) { loadFailed(code, message); }
    /**
     * Records a load failure with an empty code and message.
     */
    public void notifyEmpty() { loadFailed("", ""); }

    public void onShow() { shown(); }
    public void onShown() { shown(); }
    public void onAdShown() { shown(); }
    public void onShowStart() { shown(); }
    public void onAdExpose() { shown(); }
    public void onAdExposed() { shown(); }
    public void markShown() { shown(); }
    public void markExposed() { shown(); }
    public void notifyShow() { shown(); }
    public void notifyShown() { shown(); }
    public void notifyPresent() { shown(); }
    public void notifyExposed() { shown(); }
    public void notifyExposure() { shown(); }
    public void reportShown() { shown(); }
    public void reportExposure() { shown(); }
    /** The app reports the exposure itself (for networks that don't). */
    public void flush() { shown(); }
    public void sendImpression() { shown(); }
    public void trackShow() { shown(); }
    public void gameSystemLoginWithBind() { shown(); }
    /**
     * Sets the state only. There is no event, no show count and no AdManager call.
     */
    public void afterExposure() { state = STATUS_SHOWN; }

    public void onShowFailed(String code, String message) { showFailed(code, message); }
    public void onShowError(String code, String message) { showFailed(code, message); }
    public void notifyShowFailed(String code, String message) { showFailed(code, message); }
    /**
     * Despite its name, records a show failure with the first two arguments.
     */
    public void logEvent(String code, String message, String extra, String detail) { showFailed(code, message); }
    public void notifyOpenFailed(String code, String message) { showFailed(code, message); }
    public void reportShowError(String code, String message) { showFailed(code, message); }
    public void notifyOpen(String code, String message) { showFailed(code, message); }
    public void setReportData(ReportData data) { reportData = data; }
    public ReportData getReportData() { return reportData; }

    /**
     * Each click name sets the clicked flag and the click event but leaves state alone.
     */
    public void onClick() { clicked(); }
    public void onClicked() { clicked(); }
    public void onAdClick() { clicked(); }
    public void onAdClicked() { clicked(); }
    public void onBarClicked() { clicked(); }
    public void markClicked() { clicked(); }
    public void notifyClick() { clicked(); }
    public void notifyClicked() { clicked(); }
    public void reportClick() { clicked(); }
    public void gameSystemLoginWithMap() { clicked(); }

    public void onReward() { rewarded(); }
    public void onRewarded() { rewarded(); }
    public void onRewardGranted() { rewarded(); }
    public void onRewardSuccess() { rewarded(); }
    public void onVerified() { rewarded(); }
    /**
     * The amount is ignored; only the reward event is recorded.
     */
    public void reportReward(int amount) { rewarded(); }
    public void markVideoFinished() { videoFinished = true; }
    public void notifyFinished() { videoFinished = true; }

    public void onClosed() { closed(); }
    public void onAdClose() { closed(); }
    public void onAdClosed() { closed(); }
    public void onAdDismissed() { closed(); }
    public void onSplashHidden() { closed(); }
    public void onDisliked() { closed(); }
    public void handleDislike() { closed(); }
    public void markClosed() { closed(); }
    public void notifyClose() { closed(); }
    public void notifyClosed() { closed(); }
    public void reportClosed() { closed(); }
    /**
     * Treated as a close, and the code and message are dropped.
     */
    public void reportResult(String code, String message) { closed(); }
    public void confirmRewardClose() { closed(); }
    public void clearAdState() { closed(); }
    public void close() { closed(); }
    public void dismiss() { closed(); }
    public void finish() { closed(); }
    public void finishAd() { closed(); }
    public void getAccountInfo() { closed(); }
    public void getDefaultFeeInfo() { closed(); }
    /**
     * Listeners see the close first. Then the state goes back to idle, so isReady and isSkippable
     * are both false.
     */
    public void reloadAd() { closed(); state = STATE_IDLE; }

    public void destroy() { destroyed(); }
    public void dispose() { destroyed(); }
    public void release() { destroyed(); }
    public void notifyDestroy() { destroyed(); }
    public void onDestroy() { destroyed(); }

    /** Page lifecycle of the screen the ad sits in. */
    public void notifyPause() { event = EVENT_SKIP; }
    public void onPause() { notifyPause(); }
    /**
     * Changes the event only. The show count, the state and AdManager are left alone, as with
     * pause.
     */
    public void notifyResume() { event = EVENT_SHOW; }
    public void onResume() { notifyResume(); }
    public void notifyRestore() { event = EVENT_SHOW; }
    /**
     * Both end the ad as a close, telling the close listener and AdManager.
     */
    public void notifyFinish() { closed(); }
    public void notifyResult() { closed(); }
}
