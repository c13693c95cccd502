/*
 * Singleton that accepts reported events, holds them until it is initialized, and then sends each
 * one through configured sampling rules to ActionStore on a background thread. init stores the
 * device info and environment, parses the strategy config, marks itself initialized and replays
 * the events queued before that; if init throws, a static failure flag stops further queuing.
 * report drops events that have any empty field or arrive while paused, dispatches directly once
 * initialized, and caches them otherwise. Rules are tried in order, and the first whose device
 * filter, content filter and ratio all accept the event sets its ratio and whether it is stored as
 * a sample log.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import com.secure.strings.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class EventReporter {
    /**
     * Set when init throws. After that, report stops caching events that arrive before a
     * successful init and drops them instead.
     */
    private static final AtomicBoolean sFailed = new AtomicBoolean(false);
    /**
     * Drawn once per process and compared against every rule's ratio, so a device stays inside or
     * outside a rule's sample for the whole process lifetime. With sRandom 0.3, a rule of ratio
     * 0.5 matches and a rule of ratio 0.2 does not.
     */
    private static final float sRandom = new Random().nextFloat();
    private final AtomicBoolean inited = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Created lazily by cacheEvent and set back to null after flushPending replays it.
     */
    private List<ReportEvent> pendingEvents;
    private ReportRequest deviceInfo;
    private Environment environment;
    private StrategyConfig config;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Dispatches cached events in the order they arrived, then drops the list so that later events
     * go straight to dispatch.
     */
    private void flushPending() {
        if (this.pendingEvents != null) {
            for (ReportEvent event : this.pendingEvents) {
                this.dispatchEvent(event);
            }
            this.pendingEvents.clear();
            this.pendingEvents = null;
        }
    }

    public final void init(String configJson, ReportRequest request, Environment environment) {
        if (this.inited.get()) {
            return;
        }
        try {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 45)).append(sRandom);
            ReportUtils.logDebug();
            this.deviceInfo = request;
            this.environment = environment;
            // parseConfig returns null for empty or malformed JSON. init still completes in that
            // case, but dispatchEvent then discards every event and flush does nothing.
            this.config = parseConfig(configJson);

            // Marking the reporter initialized before replaying means a report arriving during or
            // after the replay dispatches directly, instead of caching into a list that nothing
            // would flush again.
            this.inited.set(true);
            this.flushPending();
        } catch (Throwable inited) {
            sFailed.set(true);
            ReportUtils.logError();
        }
    }

    public final void flush() {
        // Asks ActionStore to upload only after init succeeded with a parsed config.
        if (this.inited.get() && this.config != null) {
            ReportUtils.logDebug();
            ActionStore.flushIfDue();
        }
    }

    /**
     * pause and resume gate only report; events that are already cached or dispatched are
     * unaffected.
     */
    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    public final ReportRequest getDeviceInfo() {
        return this.deviceInfo;
    }

    public final Environment getEnvironment() {
        return this.environment;
    }

    public final long getIntervalTime() {
        // Requires init to have parsed a config, because config is null otherwise. A non-positive
        // interval comes back as 5000.
        return this.config.getIntervalTime();
    }

    public final void report(final String scene,
                             final String pageName,
                             final String extra) {
        try {
            // All three strings must be non-empty; for example, report("a", "b", "") is dropped
            // without any log.
            if (TextUtils.isEmpty(scene)
                    || TextUtils.isEmpty(pageName)
                    || TextUtils.isEmpty(extra)) {
                return;
            }
            if (this.paused.get()) {
                ReportUtils.logDebug();
                return;
            }

            // The timestamp is captured here, so a cached event keeps the time it was reported,
            // not the time it was replayed.
            final ReportEvent REPORTEVENT = ReportEvent.create()
                    .setScene(scene)
                    .setPageName(pageName)
                    .setExtra(extra);
            if (inited.get()) {
                dispatchEvent(REPORTEVENT);
                return;
            }
            // Before init, events are cached unless an earlier init failed, in which case they are
            // discarded.
            if (!sFailed.get()) {
                ReportUtils.logDebug();
                this.cacheEvent(REPORTEVENT);
            }
        } catch (Throwable throwable) {
            ReportUtils.logError();
        }
    }

    private void cacheEvent(ReportEvent event) {
        if (this.pendingEvents == null) {
            // CopyOnWriteArrayList iterates over a snapshot, so an add that happens while
            // flushPending is looping does not throw ConcurrentModificationException.
            this.pendingEvents = new CopyOnWriteArrayList<>();
        }
        this.pendingEvents.add(event);
    }

    private void dispatchEvent(final ReportEvent event) {
        // Needs a config with at least one rule plus device info and environment, otherwise the
        // event is silently dropped. Rule matching and storage run on the single worker thread of
        // ReportUtils.
        if (this.config != null) {
            if (!ReportUtils.isEmpty(this.config.rules)
                    && this.deviceInfo != null
                    && this.environment != null) {
                ReportUtils.execute(new Task() {
                    @Override
                    public final void doTask() {
                        StrategyRule rule = findMatchedRule(config, event);
                        if (rule == null) {
                            return;
                        }
                        event.setRatio(rule.ratio);
                        // A sampleType of 2 marks the event as a sample log for ActionStore; any
                        // other value, including the parsed default of 1, does not.
                        boolean sampleLog = rule.sampleType == 2;
                        ActionStore.add(event, sampleLog);
                    }
                });
            }
        }
    }

    /**
     * Returns the first rule in config order that accepts the event, so rule order decides the
     * outcome when several rules could match.
     */
    private StrategyRule findMatchedRule(StrategyConfig config, ReportEvent reportEvent) {
        List<StrategyRule> rules = config.rules;
        if (ReportUtils.isEmpty(rules)) {
            return null;
        }
        for (StrategyRule rule : rules) {
            if (!matchDevice(rule.deviceFilter)) {
                continue;
            }
            if (!matchFilter(rule.contentFilter, reportEvent)) {
                continue;
            }
            // A ratio of 0 or below disables the rule. Since sRandom lies in [0, 1), a ratio of 1
            // or more always passes the next check.
            if (rule.ratio <= 0) {
                continue;
            }
            if (sRandom > rule.ratio) {
                continue;
            }
            return rule;
        }
        return null;
    }

    /**
     * The verdict is computed once and stored in the filter's state, so later events reuse it
     * without reading device info again.
     */
    private boolean matchDevice(StrategyRule.DeviceFilter filter) {
        if (filter.state != StrategyRule.DeviceFilter.STATE_UNKNOWN) {
            return filter.isAllowed();
        }
        filter.setAllowed(
                matchAppId(filter)
                        && matchSdkVersion(filter)
                        && matchDeviceId(filter));
        return filter.isAllowed();
    }

    private boolean matchSdkVersion(StrategyRule.DeviceFilter filter) {
        // An absent or empty list places no restriction; otherwise the device's SDK version must
        // exactly equal one of the entries.
        List<String> sdks = filter.sdkVersions;
        if (ReportUtils.isEmpty(sdks)) {
            return true;
        }
        for (String sdk : sdks) {
            if (TextUtils.equals(this.deviceInfo.getSdkVersion(), sdk)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchAppId(StrategyRule.DeviceFilter filter) {
        // Uses the same rule as the SDK version check: an empty list accepts any app, otherwise an
        // exact match is required.
        List<String> appIds = filter.appIds;
        if (ReportUtils.isEmpty(appIds)) {
            return true;
        }
        for (String appId : appIds) {
            if (TextUtils.equals(this.deviceInfo.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchDeviceId(StrategyRule.DeviceFilter filter) {
        String androidId = this.deviceInfo.getAndroidId();
        String deviceId = this.deviceInfo.getDeviceId();
        String imei = this.deviceInfo.getImei();
        String oaid = this.deviceInfo.getOaid();

        // Any one of the four device identifiers equal to any listed id is enough. For example, a
        // list that holds only this device's OAID passes.
        List<String> deviceIds = filter.deviceIds;
        if (ReportUtils.isEmpty(deviceIds)) {
            return true;
        }
        for (String id : deviceIds) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All three checks must pass. The event's scene is checked against positions, its pageName
     * against scenes, and its extra against contents.
     */
    private boolean matchFilter(StrategyRule.ContentFilter filter, ReportEvent reportEvent) {
        if (!matchPosition(filter, reportEvent.scene)) {
            return false;
        }
        if (!matchScene(filter, reportEvent.pageName)) {
            return false;
        }
        if (!matchContent(filter, reportEvent.extra)) {
            return false;
        }
        return true;
    }

    private static boolean matchPosition(StrategyRule.ContentFilter filter, String scene) {
        List<String> positions = filter.positions;
        if (ReportUtils.isEmpty(positions)) {
            return true;
        }
        for (String position : positions) {
            if (TextUtils.equals(scene, position)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchScene(StrategyRule.ContentFilter filter, String pageName) {
        List<String> scenes = filter.scenes;
        if (ReportUtils.isEmpty(scenes)) {
            return true;
        }
        for (String scene : scenes) {
            if (TextUtils.equals(pageName, scene)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchContent(StrategyRule.ContentFilter filter, String event) {
        List<String> contents = filter.contents;
        if (ReportUtils.isEmpty(contents)) {
            return true;
        }
        for (String content : contents) {
            // Entries are matched as substrings, so the content "ad" accepts the extra "load_ad".
            // extra is non-empty here because report rejects empty values.
            if (event.contains(content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an empty string or for any JSON that fails to parse; parse errors are
     * logged through logError.
     */
    private static StrategyConfig parseConfig(String configJson) {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                final JSONObject obj =
                        new JSONObject(configJson);
                final StrategyConfig con = new StrategyConfig();
                con.parseJson(obj);
                return con;
            }
        } catch (Throwable unused) {
            ReportUtils.logError();
        }
        return null;
    }

    /**
     * The JVM initializes Holder's static field the first time getInstance touches the class, and
     * that initialization is thread-safe.
     */
    public static final class Holder {
        private static final EventReporter INSTANCE = new EventReporter();

        public static EventReporter getInstance() {
            return INSTANCE;
        }
    }
}
