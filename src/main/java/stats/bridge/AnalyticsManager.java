package stats.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.info.DeviceInfo;
import com.text.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import analytics.event.EventManager;
import app.log.base.SingletonBase;
import app.ads.manager.AdSdkManager;
import app.ui.util4.TextStringProvider;
import app.util2.CacheManager;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;
import app.util2.UsageTracker;
import app.crypto2.Decryptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class AnalyticsManager extends SingletonBase {

    /**
     * The TAG.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, 159);

    /**
     * The event queue.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> eventQueue = new ArrayList<>();

    /**
     * The listeners.
     */
    private final List<WebClient> listeners = new ArrayList<>();

    /**
     * The init state.
     */
    private int initState = -1;

    /**
     * The initialized.
     */
    private boolean initialized = false;

    /**
     * The worker.
     */
    private Thread worker = new Thread() {

        @Override
        public void run() {
            super.run();
            ArrayList<Map.Entry<String, HashMap<String, String>>> events = new ArrayList<>();
            // noinspection InfiniteLoopStatement
            for (; ;) {
                try {

                    synchronized (eventQueue) {
                        events.addAll(eventQueue);
                        eventQueue.clear();
                    }

                    if (events.size() > 0) {
                        dispatchEvents(AdSdkManager.getInstance().getApplication(), events);
                        events.clear();
                    }

                    synchronized (worker) {
                        wait();
                    }

                    Thread.sleep(200);

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    String message = StringDecoder.decode(new byte[]{}, 207) + throwable;
                    LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 152),	message);

                }
            }
        }
    };

    /**
     * Dispatch events.
     *
     * @param context the context
     * @param events the events
     */
    private void dispatchEvents(Application context, ArrayList<Map.Entry<String, HashMap<String,
    String>>> events) {
        try {
            if (events.isEmpty()) return;

            Iterator<Map.Entry<String, HashMap<String, String>>> iterator = events.iterator();
            while (iterator.hasNext()) {

                Map.Entry<String, HashMap<String, String>> event = iterator.next();
                String eventName = event.getKey();
                HashMap<String, String> value = event.getValue();
                sdkExtendParameters(eventName, value);

                HashMap<String, String> newValue = new HashMap<>(value);
                String tag = Decryptor.decrypt2(new byte[]{}, 233);
                LogUtils.debugTagged(tag, Decryptor.decrypt2(new byte[]{}, 7) + eventName);
                for (WebClient listener : listeners) {
                    listener.event(context.getApplicationContext(), eventName, newValue);
                }
                recordToAnalytics(eventName, newValue);

            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, 55) + throwable;
            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 45),
            message);
        }
    }

    /**
     * Load listeners.
     *
     * @param context the context
     */
    private void loadListeners(Context context) {

        List<String> classNames = new ArrayList<>();

        try {

            final String category = TextStringProvider.getDefault().cleanText(Decryptor.decrypt2(new byte[]{}, 81));
            List<String> value = CacheManager.listConfigs(context, category);

            if (value == null || value.size() == 0) return;

            for (String sequence : value) {

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // parser does not support this feature
                }
                DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                Document document = documentBuilder.parse(new ByteArrayInputStream(sequence.getBytes()));

                Element element = document.getDocumentElement();
                if (element == null)  continue;

                Node node = element.getElementsByTagName(StringDecoder.decode(new byte[]{}, 2)).item(0);
                if (node == null)  continue;
                if (classNames.contains(node.getTextContent())) continue;
                classNames.add(node.getTextContent());
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for (String className : classNames) {
            loadListener(className, context);
        }

    }

    /**
     * Load listener.
     *
     * @param className the class name
     * @param context the context
     */
    private void loadListener(String className, Context context) {

        if (className == null) return;

        ClassLoader classLoader = getClass().getClassLoader();

        try {

            Class<WebClient> clazz = WebClient.class;
            Class<?> loaded = classLoader.loadClass(className);

            if (clazz.isAssignableFrom(loaded)) {

                WebClient tracker = (WebClient) loaded.newInstance();
                listeners.add(tracker);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }

    /**
     * Record to analytics.
     *
     * @param event the event
     * @param value the value
     */
    public void recordToAnalytics(String event, HashMap<String, String> value) {
        if (initState == -1) {
            initState = 0;
            try {
                EventManager.getInstance();
                initState = 1;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (initState == 1) EventManager.getInstance().keyBehaviorEvent(event, value);

    }

    //    ================================= //
    // delegate methods
    //    ================================= //


    /**
     * Activity on activity result.
     *
     * @param activity the activity
     * @param requestCode the request code
     * @param resultCode the result code
     * @param data the data
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (WebClient listener : listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Activity on create.
     *
     * @param activity the activity
     */
    public void activityOnCreate(Activity activity) {
        for (WebClient listener : listeners) {
            listener.onCreate(activity);
        }
    }

    /**
     * Activity on destroy.
     *
     * @param activity the activity
     */
    public void activityOnDestroy(Activity activity) {
        for (WebClient listener : listeners) {
            listener.onDestroy(activity);
        }
    }

    /**
     * Activity on pause.
     *
     * @param activity the activity
     */
    public void activityOnPause(Activity activity) {
        for (WebClient listener : listeners) {
            listener.onPause(activity);
        }
    }

    /**
     * Activity on resume.
     *
     * @param activity the activity
     */
    public void activityOnResume(Activity activity) {
        for (WebClient listener : listeners) {
            listener.onResume(activity);
        }
    }

    /**
     * Application attach base context.
     *
     * @param application the application
     * @param context     the context
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        loadListeners(application);
        for (WebClient listener : listeners) {
            listener.applicationAttachBaseContext(application);
        }
    }

    /**
     * Application on create.
     *
     * @param context the context
     */
    public void applicationOnCreate(Application context) {
        for (WebClient listener : listeners) {
            listener.applicationOnCreate(context);
        }
    }

    /**
     * Bonus.
     *
     * @param virtualCurrencyAmount the virtual currency amount
     * @param reason                the reason
     */
    public void bonus(double virtualCurrencyAmount, int reason) {
        for (WebClient listener : listeners) {
            listener.bonus(virtualCurrencyAmount, reason);
        }
    }

    /**
     * Bonus.
     *
     * @param item                  the item
     * @param itemNumber            the item number
     * @param itemPrice             the item price
     * @param virtualCurrencyAmount the virtual currency amount
     */
    public void bonus(String item, int itemNumber, double itemPrice, int virtualCurrencyAmount) {
        for (WebClient listener : listeners) {
            listener.bonus(item, itemNumber, itemPrice, virtualCurrencyAmount);
        }
    }

    /**
     * Buy.
     *
     * @param item       the item
     * @param amount     the amount
     * @param totalPrice the total price
     */
    public void buy(String item, int amount, double totalPrice) {
        for (WebClient listener : listeners) {
            listener.buy(item, amount, totalPrice);
        }
    }

    /**
     * Crash upload.
     *
     * @param eventName the event name
     * @param params    the params
     */
    public void crashUpload(String eventName, HashMap<String, Object> params) {
        try {
            for (WebClient listener : listeners) {
                listener.crashUpload(eventName, params);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Event.
     *
     * @param context the context
     * @param eventId the event id
     */
    public void event(Context context, String eventId) {
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(Decryptor.decrypt2(new byte[]{}, 207))) {
            event(context, eventId, new HashMap<String, String>());
        } else {
            for (WebClient listener : listeners) {
                listener.event(context, eventId);
            }
            recordToAnalytics(eventId,  (HashMap<String, String>) null);
        }
    }

    /**
     * Event.
     *
     * @param context    the context
     * @param eventId    the event id
     * @param eventLabel the event label
     */
    public void event(Context context, String eventId, String eventLabel) {
        if (eventLabel == null) {
            event(context, eventId);
        } else {
            for (WebClient listener : listeners) {
                listener.event(context, eventId, eventLabel);
            }
            HashMap<String, String> map = new HashMap<>(1);
            map.put(eventId, eventLabel);
            recordToAnalytics(eventId, map);
        }
    }

    /**
     * Event.
     *
     * @param context    the context
     * @param eventId    the event id
     * @param parameters the parameters
     */
    public void event(final Context context, final String eventId, HashMap<String, String> parameters) {


        try {
            synchronized (eventQueue) {
                eventQueue.add(new AbstractMap.SimpleEntry<>(eventId, new HashMap<>(parameters)));
            }
            synchronized (worker) {
                worker.notify();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String message = Decryptor.decrypt2(new byte[]{}, 179) + throwable;
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 227), message);
        }
    }

    /**
     * Event value.
     *
     * @param context the context
     * @param eventId the event id
     * @param params  the params
     * @param value   the value
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {
        for (WebClient listener : listeners) {
            listener.eventValue(context, eventId, params, value);
        }
    }

    /**
     * Fail level.
     *
     * @param level  the level
     * @param reason the reason
     */
    public void failLevel(String level, String reason) {
        for (WebClient listener : listeners) {
            listener.failLevel(level, reason);
        }
        recordToAnalytics(Decryptor.decrypt2(new byte[]{}, 172)+ level, (HashMap<String, String>) null);
    }

    /**
     * Finish level.
     *
     * @param level  the level
     * @param result the result
     */
    public void finishLevel(String level, String result) {
        for (WebClient listener : listeners) {
            listener.finishLevel(level, result);
        }
        recordToAnalytics(Decryptor.decrypt2(new byte[]{}, 211) + level,  (HashMap<String, String>) null);
    }

    /**
     * Init.
     *
     * @param context the context
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            if (worker != null) worker.start();

            for (WebClient listener : listeners) {
                listener.init(context);
            }
            int installFlag = MmkvPrefs.getInt4(StringDecoder.decode(new byte[]{}, 207), 0);
            if (installFlag == 0) {
                MmkvPrefs.putInt3(Decryptor.decrypt2(new byte[]{}, 12), 1);
                event(context, StringDecoder.decode(new byte[]{}, 173));
            }

            event(context, Decryptor.decrypt2(new byte[]{}, 161));
        }
    }

    /**
     * Limited event.
     *
     * @param context    the context
     * @param eventId    the event id
     * @param parameters the parameters
     */
    public void limitedEvent(Context context, String eventId, HashMap<String, String> parameters) {

        if (parameters == null) parameters = new HashMap<>();

        String ssid = DeviceInfo.getWifiSsid();
        parameters.put(Decryptor.decrypt2(new byte[]{}, 2), ssid);

        String musicVolume = "" + DeviceInfo.getMusicVolume();
        parameters.put(StringDecoder.decode(new byte[]{}, 17), musicVolume);

        String batteryStatus = "" + DeviceInfo.getBatteryStatus();
        parameters.put(StringDecoder.decode(new byte[]{}, 86), batteryStatus);

        String batteryLevel = "" + DeviceInfo.getBatteryLevel();
        parameters.put(Decryptor.decrypt2(new byte[]{}, 183), batteryLevel);

        for (WebClient listener : listeners) {
            listener.event(context, eventId, parameters);
        }

    }

    /**
     * On page end.
     *
     * @param page the page
     */
    public void onPageEnd(String page) {
        for (WebClient listener : listeners) {
            listener.onPageEnd(page);
        }
    }

    /**
     * On page start.
     *
     * @param page the page
     */
    public void onPageStart(String page) {
        for (WebClient listener : listeners) {
            listener.onPageStart(page);
        }
    }

    /**
     * Pay.
     *
     * @param cash                  the cash
     * @param source                the source
     * @param amount                the amount
     */
    public void pay(double cash, double source, int amount) {
        for (WebClient listener : listeners) {
            listener.pay(cash, source, amount);
        }
    }

    /**
     * Pay.
     *
     * @param cash                  the cash
     * @param item                  the item
     * @param amount                the amount
     * @param itemPrice             the item price
     * @param virtualCurrencyAmount the virtual currency amount
     */
    public void pay(double cash, String item, int amount, double itemPrice, int virtualCurrencyAmount) {
        for (WebClient listener : listeners) {
            listener.pay(cash, item, amount, itemPrice, virtualCurrencyAmount);
        }
    }

    /**
     * Profile sign in.
     *
     * @param uid the uid
     */
    public void profileSignIn(String uid) {
        for (WebClient listener : listeners) {
            listener.profileSignIn(uid);
        }
    }

    /**
     * Profile sign in.
     *
     * @param provider the provider
     * @param uid      the uid
     */
    public void profileSignIn(String provider, String uid) {
        for (WebClient listener : listeners) {
            listener.profileSignIn(provider, uid);
        }
    }

    /**
     * Profile sign off.
     */
    public void profileSignOff() {
        for (WebClient listener : listeners) {
            listener.profileSignOff();
        }
    }

    /**
     * Real time upload.
     *
     * @param eventName the event name
     * @param params    the params
     */
    public void realTimeUpload(String eventName, HashMap<String, Object> params) {
        try {
            for (WebClient listener : listeners) {
                listener.realTimeUpload(eventName, params);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sdk extend parameters.
     *
     * @param eventId    the event id
     * @param parameters the parameters
     */
    public void sdkExtendParameters(String eventId, HashMap<String, String> parameters) {

        try {

            if (TextUtils.isEmpty(eventId) || !eventId.startsWith(Decryptor.decrypt2(new byte[]{}, 160)))
                return;

            int seconds = UsageTracker.instance().getSecondsSinceSessionStart();

            if (seconds > 40) {
                parameters.put(Decryptor.decrypt2(new byte[]{}, 19),
                "" + 40);
                parameters.put(Decryptor.decrypt2(new byte[]{}, 160),
                Decryptor.decrypt2(new byte[]{}, 203));
            } else {
                parameters.put(Decryptor.decrypt2(new byte[]{}, 20),
                "" + seconds);
            }

            parameters.put(StringDecoder.decode(new byte[]{}, 136), "" + seconds * 1000);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets account id.
     *
     * @param openid the openid
     */
    public void setAccountId(String openid) {
        for (WebClient listener : listeners) {
            listener.setAccountId(openid);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
        for (WebClient listener : listeners) {
            listener.setFirstLaunchEvent(context, events);
        }
    }

    /**
     * Sets open gl context.
     *
     * @param gl the gl
     */
    public void setOpenGLContext(GL10 gl) {
        for (WebClient listener : listeners) {
            listener.setOpenGLContext(gl);
        }
    }

    /**
     * Sets player level.
     *
     * @param level the level
     */
    public void setPlayerLevel(int level) {
        for (WebClient listener : listeners) {
            listener.setPlayerLevel(level);
        }
        recordToAnalytics(StringDecoder.decode(new byte[]{}, 90) + level,  (HashMap<String, String>) null);
    }

    /**
     * Start level.
     *
     * @param level the level
     */
    public void startLevel(String level) {
        for (WebClient listener : listeners) {
            listener.startLevel(level);
        }
        recordToAnalytics(Decryptor.decrypt2(new byte[]{}, 137) + level, (HashMap<String, String>) null);
    }

    /**
     * Track common parameter.
     *
     * @param params the params
     */
    public void trackCommonParameter(Map<String, Object> params) {
        for (WebClient listener : listeners) {
            listener.trackCommonParameter(params);
        }
    }

    /**
     * Track custom parameter.
     *
     * @param eventId the event id
     */
    public void trackCustomParameter(String eventId) {
        for (WebClient listener : listeners) {
            listener.trackCustomParameter(eventId);
        }
    }

    /**
     * Use.
     *
     * @param item        the item
     * @param amount      the amount
     * @param pricePerOne the price per one
     */
    public void use(String item, int amount, double pricePerOne) {
        for (WebClient listener : listeners) {
            listener.use(item, amount, pricePerOne);
        }
    }
}
