/*
 * Fans app events, activity lifecycle callbacks and payment calls out to pluggable adapter classes
 * whose names come from cached XML configs. applicationOnCreate stores the Application, parses
 * every config into init and app class-name lists, and loads the app classes at once; init later
 * starts the worker thread, calls AnalyticsBridge.initialize, loads the init classes and
 * initializes AnalyticsManager. The map form of event only queues a copy, and the worker thread
 * drains the queue, handing each event to the registered SdkAdapter listeners, then to
 * keyBehaviorEvent and EventTracker. Lifecycle, pay and string-event calls reach the adapters at
 * once on the caller's thread, while the query methods delegate straight to EventTracker.
 */
package analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.adapter.kuaishou.AnalyticsBridge;
import com.s.j.StringDecoder;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.log.base.SingletonBase;
import app.ui.util4.TextStringProvider;
import app.util2.CacheManager;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventManager extends SingletonBase {
    /**
     * Static and shared by every instance; parseConfig clears both lists and refills them without
     * duplicates, init() loads initClassNames and applicationOnCreate loads appClassNames.
     */
    private static final List<String> initClassNames = new ArrayList<String>();
    private static final List<String> appClassNames = new ArrayList<String>();

    /**
     * Pairs of event name and a private copy of its params, written by event(String, HashMap) and
     * emptied by the worker; every access holds this list's own monitor.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();

    /**
     * Only returned by getActiveFlag when reading the remote or stored value throws.
     */
    private int activeFlag = 0;
    /**
     * Holds only adapters whose init(application) returned true, in load order; every forwarding
     * method walks it in that order.
     */
    private final List<SdkAdapter> listeners = new ArrayList<SdkAdapter>();

    /**
     * Makes init() one-shot, which also keeps eventThread from being started twice, since a second
     * start() on a Thread throws IllegalThreadStateException.
     */
    private boolean initialized = false;

    /**
     * Set by both application callbacks; parseConfig leaves the class lists empty while this is
     * null, and loadListener hands it to each adapter or initializer.
     */
    private Application application = null;

    // Worker that drains queued events and dispatches them; woken by event().
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Reused buffer: events are moved here under the lock and dispatched outside it, so
            // event() can keep queuing while adapters run.
            ArrayList<Map.Entry<String, HashMap<String, String>>> localEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        localEvents.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (localEvents.size() > 0) {
                        dispatchEvents(AdSdkManager.getInstance().getApplication(), localEvents);
                        localEvents.clear();
                    }
                    // The emptiness check and wait share the eventThread monitor that event() must
                    // hold to notify, so an event added after the check cannot signal before
                    // wait() has released the monitor, and no wake-up is lost.
                    synchronized (eventThread) {
                        boolean hasPending;
                        synchronized (pendingEvents) {
                            hasPending = !pendingEvents.isEmpty();
                        }
                        // Events queued during dispatch are handled without waiting for another notify
                        if (!hasPending) {
                            eventThread.wait();
                        }
                    }
                    // Events queued during this pause are drained together on the next pass
                    // instead of one wake-up each.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 24) + e);
                }
            }
        }
    };

    /**
     * A throw from one adapter skips the rest of the adapters for that event, but keyBehaviorEvent
     * and EventTracker still get it; a throw from those two ends the whole call, and the caller
     * clears the batch, so later events in it are not dispatched.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {

        try {
            if (events.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, HashMap<String, String>>> eventIterator = events.iterator();
            while (eventIterator.hasNext()) {
                Map.Entry<String, HashMap<String, String>> entry = eventIterator.next();
                String eventName = entry.getKey();
                HashMap<String, String> values = entry.getValue();
                // One fresh map per event is shared by the adapters, keyBehaviorEvent and the
                // tracker, so a change one adapter makes is seen by those called after it.
                HashMap<String, String> params = new HashMap<String, String>();
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 83) + eventName);
                try {
                    if (values.size() > 0) {
                        params.putAll(values);
                    }
                    Iterator<SdkAdapter> listenerIterator = listeners.iterator();

                    while (listenerIterator.hasNext()) {
                        SdkAdapter listener = listenerIterator.next();
                        listener.event(getApplication(), eventName, params);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                keyBehaviorEvent(eventName, params);
                EventTracker.getInstance().trackEvent(eventName, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 27) + e);
        }

    }

    public static EventManager getInstance() {
        EventManager instance = (EventManager) SingletonBase.getInstance(EventManager.class);
        return instance;
    }

    // Instantiates the named class as an SdkAdapter listener or runs it as an AppInitializer.
    private boolean loadListener(String classname) {
        // Returns true when the class was instantiated as either type, even if an adapter's init
        // returned false and it was not registered; false for null, for classes of neither type,
        // or when loading or newInstance throws an Exception.
        if (classname == null) {
            return false;
        }
        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 240), classname);

        try {
            Class cls = SdkAdapter.class;

            Class<?> clsz = Class.forName(classname);
            // SdkAdapter is tested first, so a class of both types is only registered as an
            // adapter and its initialize is never run; Errors such as ExceptionInInitializerError
            // are not caught by the Exception handler and reach the caller.
            if (cls.isAssignableFrom(clsz)) {
                SdkAdapter listener = (SdkAdapter) clsz.newInstance();
                if (listener.init(application)) {
                    listeners.add(listener);
                }
                return true;
            }
            if (AppInitializer.class.isAssignableFrom(clsz)) {
                AppInitializer appInitializer = (AppInitializer) clsz.newInstance();
                appInitializer.initialize(application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Results of loadListener are ignored; the list is only filled if applicationOnCreate ran
     * parseConfig before init().
     */
    private void loadInitClasses() {
        List<String> classNames = initClassNames;
        Iterator<String> iterator = classNames.iterator();
        while (iterator.hasNext()) {
            String classname = iterator.next();
            loadListener(classname);
        }
    }


    private void parseConfig() {
        // Clearing first means each run rebuilds both lists from scratch rather than adding to an
        // earlier parse.
        initClassNames.clear();
        appClassNames.clear();
        if (application == null) {
            return;
        }

        try {
            String configName = TextStringProvider.getDefault().cleanText(StringDecoder.decode(new byte[]{}, 41));
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 70) + configName);
            List<String> configs = CacheManager.listConfigs(application, configName);
            // One unparsable config ends the loop and the rest are skipped, but names already
            // gathered stay: configs A (init X), B malformed, C (init Y) give initClassNames [X].
            try {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 41) + configs.size());
                int i = 0;

                while (i < configs.size()) {
                    String config = configs.get(i);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    // getBytes uses the platform default charset, which is UTF-8 on Android; the
                    // parser then reads the bytes by the XML's own encoding rules.
                    byte[] bytes = config.getBytes();
                    ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                    Document xmlDocument = builder.parse(input);
                    Element element = xmlDocument.getDocumentElement();
                    if (element != null) {
                        // getElementsByTagName searches all descendants, and item(0) is null when
                        // the tag is absent, so only the first match per config counts and a
                        // missing tag is skipped.
                        Element initElement = (Element) element.getElementsByTagName(Decryptor.decrypt2(new byte[]{}, 24)).item(0);
                        if (initElement != null) {
                            if (!initClassNames.contains(initElement.getTextContent())) {
                                initClassNames.add(initElement.getTextContent());
                            }
                        }
                        Element appElement = (Element) element.getElementsByTagName(StringDecoder.decode(new byte[]{}, 175)).item(0);
                        if (appElement != null) {
                            if (!appClassNames.contains(appElement.getTextContent())) {
                                appClassNames.add(appElement.getTextContent());
                            }
                        }
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each lifecycle method below calls the adapters first, in load order, and an exception from
     * any adapter stops the loop and reaches the caller.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        List<SdkAdapter> adapters = listeners;
        Iterator<SdkAdapter> iterator = adapters.iterator();

        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }

    }

    public void activityOnCreate(Activity activity) {
        List<SdkAdapter> adapters = listeners;
        Iterator<SdkAdapter> iterator = adapters.iterator();

        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.onCreate(activity);
        }

        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 119), Decryptor.decrypt2(new byte[]{}, 235));
        AnalyticsManager.getDefault().resumeAllListeners();
    }

    public void activityOnDestroy(Activity activity) {
        List<SdkAdapter> listeners = this.listeners;
        Iterator<SdkAdapter> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.onDestroy(activity);
        }

        AnalyticsManager.getDefault().onActivityStarted(activity);
    }

    public void activityOnPause(Activity activity) {
        List<SdkAdapter> listeners = this.listeners;
        Iterator<SdkAdapter> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.onPause(activity);
        }

        LogUtils.debug(StringDecoder.decode(new byte[]{}, 241), Decryptor.decrypt2(new byte[]{}, 97));
        AnalyticsManager.getDefault().stopAllListeners();
    }

    public void activityOnResume(Activity activity) {
        List<SdkAdapter> listeners = this.listeners;
        Iterator<SdkAdapter> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.onResume(activity);
        }

        LogUtils.debug(StringDecoder.decode(new byte[]{}, 123), Decryptor.decrypt2(new byte[]{}, 211));
        AnalyticsManager.getDefault().pauseAllListeners();
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        // Only stores the Application; configs are not parsed until applicationOnCreate.
        this.application = application;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 70), Decryptor.decrypt2(new byte[]{}, 25));
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        // Parsing must come before the loop, since appClassNames is only filled by parseConfig;
        // the log line then reports both list sizes.
        parseConfig();
        Iterator<String> iterator = appClassNames.iterator();
        String classname;
        while (iterator.hasNext()) {
            classname = iterator.next();
            loadListener(classname);
        }
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 54) + appClassNames.size() + StringDecoder.decode(new byte[]{}, 211) + initClassNames.size());
    }

    /**
     * Runs synchronously on the caller's thread and skips the queue, keyBehaviorEvent and
     * EventTracker.
     */
    public void event(String event, String params) {
        List<SdkAdapter> adapters = listeners;
        Iterator<SdkAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.event(getApplication(), event, params);
        }
    }

    public void event(String eventName, HashMap<String, String> params) {
        if (params == null) {
            // A null map becomes empty; the copy made when queuing means later changes by the
            // caller do not alter the queued event.
            params = new HashMap<String, String>();
        }
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 245) + eventName + StringDecoder.decode(new byte[]{}, 111) + params);
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventName, new HashMap<String, String>(params)));
            }
            // Events queued before init() started the worker stay in the list until it starts; if
            // the worker is busy rather than waiting, its emptiness check picks the event up
            // instead.
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 176), Decryptor.decrypt2(new byte[]{}, 249) + e);
        }
    }

    /**
     * A non-empty remote value wins and is also pushed as the log level; otherwise the stored int
     * (default 0) is used. For example "2" returns 2 and calls setLogLevel(2), while "abc" makes
     * parseInt throw and activeFlag is returned.
     */
    public int getActiveFlag() {
        try {
            String check = PromoManager.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 174));

            if (!TextUtils.isEmpty(check)) {
                int flag = Integer.parseInt(check);
                AnalyticsManager.getDefault().setLogLevel(flag);
                return flag;
            }
            return MmkvPrefs.getInt4(Decryptor.decrypt2(new byte[]{}, 171), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 171) + e);
            return activeFlag;
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Order matters: the worker starts before the init adapters load, so queued events may be
     * dispatched while listeners is still being filled.
     */
    public void init() {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 30), Decryptor.decrypt2(new byte[]{}, 143));
        if (initialized) {
            return;
        }
        initialized = true;
        Thread thread = eventThread;
        if (thread != null) {
            thread.start();
        }
        AnalyticsBridge.initialize();
        loadInitClasses();
        AnalyticsManager.getDefault().init();
    }

    /**
     * This and the query methods below pass their argument to the EventTracker singleton and
     * return its answer unchanged.
     */
    public boolean isQueryEventTrigger(String eventName) {
        boolean boolValue = EventTracker.getInstance().getBooleanFlag(eventName);
        return boolValue;
    }

    /**
     * Called by the worker for every dispatched event; a null map becomes empty before
     * AnalyticsManager receives it.
     */
    public void keyBehaviorEvent(String eventName, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 162) + eventName + StringDecoder.decode(new byte[]{}, 127) + params);
        AnalyticsManager.getDefault().event(eventName, params);
    }

    /**
     * Both pay overloads forward their arguments in the same order to each adapter, synchronously
     * on the caller's thread.
     */
    public void pay(double orderId, double orderTitle, int resultType) {
        List<SdkAdapter> adapters = listeners;
        Iterator<SdkAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.pay(orderId, orderTitle, resultType);
        }
    }

    public void pay(double orderTitle, String resultType, int orderId, double type, int id) {
        List<SdkAdapter> adapters = listeners;
        Iterator<SdkAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            SdkAdapter listener = iterator.next();
            listener.pay(orderTitle, resultType, orderId, type, id);
        }
    }

    public int queryAdTypeDisPlayCount(String adType) {
        int intFlag = EventTracker.getInstance().getIntFlag(adType);
        return intFlag;
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String adType) {
        int intValue = EventTracker.getInstance().getIntValue(adType);
        return intValue;
    }

    public long queryEventTriggerNewTime(String val) {
        long longValue = EventTracker.getInstance().getLongValue(val);
        return longValue;
    }

    /**
     * Hands the whole name list to EventTracker in one call.
     */
    public void registerMonitorEvent(ArrayList<String> eventNames) {
        EventTracker.getInstance().submitEvents(eventNames);
    }

    /**
     * Changes the log level at once, but getActiveFlag only returns this value when its remote or
     * stored lookup throws.
     */
    public void setActiveFlag(int flag) {
        this.activeFlag = flag;
        AnalyticsManager.getDefault().setLogLevel(this.activeFlag);
    }

    /**
     * Registers the observer on the EventTracker singleton, not on this manager's adapter list.
     */
    public void setAppointEventListener(EventTracker.EventObserver listener) {
        EventTracker.getInstance().addListener(listener);
    }

}
