/*
 * Records which tracked actions happen and counts certain responses, keeping flags, timestamps and
 * counters in MmkvPrefs. One lazily created instance holds the list of active action keys and one
 * WebClient.ResultListener. Both dispatch methods check these fields, so setActiveKeys and
 * setListener must run first for any notification to occur. dispatchTracked stores a flag and the
 * current time for each active action. processResponse matches one specific action name, raises
 * two per-template counters, then notifies the listener only if that action is active.
 */
package analytics.event;

import android.text.TextUtils;

import com.s.j.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

public class TrackingManager {
    public static final String LOG_TAG = Decryptor.decrypt2(new byte[]{}, 166);
    private static TrackingManager instance;
    /**
     * Stays null until setActiveKeys receives a non-empty list; while it is null, no action counts
     * as active.
     */
    private ArrayList<String> activeKeys;

    /**
     * Because setListener ignores null, a listener cannot be cleared once it is set.
     */
    private WebClient.ResultListener listener;




    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TrackingManager getInstance() {
        if (instance == null) {
            instance = new TrackingManager();
        }
        return instance;
    }

    /**
     * Records a tracked action if its key is active and notifies the listener.
     *
     * @param perform the action performed
     * @param params  properties of the action
     */
    public void dispatchTracked(String perform, HashMap<String, String> params) {

        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 40), Decryptor.decrypt2(new byte[]{}, 3) + perform);

        // A null or empty action is dropped without logging.
        if (!TextUtils.isEmpty(perform)) {

            if (activeKeys != null && activeKeys.contains(perform)) {

                //if the key is active, store its flag and the time it was tracked
                long timeInMillis = System.currentTimeMillis();
                // Both keys are a prefix followed by the action name, so each action gets its own
                // flag and time, and a repeated call overwrites the stored time.
                MmkvPrefs.putBoolean3(Decryptor.decrypt2(new byte[]{}, 254) + perform, true);
                MmkvPrefs.putLong3(StringDecoder.decode(new byte[]{}, 153) + perform, timeInMillis);

                //if there is a listener, notify it
                if (listener != null)
                    listener.onResult(perform, params);
            } else {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 223));
            }

        }
    }


    public void processResponse(String perform, HashMap<String, String> params) {
        String temp = Decryptor.decrypt2(new byte[]{}, 155) + perform + Decryptor.decrypt2(new byte[]{}, 214) + params;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 119), temp);

        // The counters update even when the action is not active; only the listener call depends
        // on activeKeys.
        if (StringDecoder.decode(new byte[]{}, 46).equals(perform) && params != null) {
            //increment counter
            incrementHitCount(params);

            //increment counter
            incrementCounter(params);

            if (activeKeys != null && activeKeys.contains(perform)) {
                //if there is a listener, notify it
                if (listener != null)
                    listener.onResult(perform, params);

            }
        }

    }

    private void incrementHitCount(HashMap<String, String> params) {
        String temp = Decryptor.decrypt2(new byte[]{}, 217) + params;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 23), temp);
        String template = params.get(StringDecoder.decode(new byte[]{}, 86));
        // A missing template turns the key suffix into "null". A first visit reads the default 0
        // and stores 1.
        int existingVisits = MmkvPrefs.getInt4(StringDecoder.decode(new byte[]{}, 253) + template, 0);

        existingVisits += 1;
        MmkvPrefs.putInt3(Decryptor.decrypt2(new byte[]{}, 29) + template, existingVisits);

    }

    private void incrementCounter(HashMap<String, String> params) {
        String temp = StringDecoder.decode(new byte[]{}, 142) + params;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 16), temp);
        String template = params.get(StringDecoder.decode(new byte[]{}, 244));
        String campaignId = params.get(Decryptor.decrypt2(new byte[]{}, 33));

        // A campaign id that is empty or equal to one fixed value leaves the counter unchanged.
        if (TextUtils.isEmpty(campaignId) || StringDecoder.decode(new byte[]{}, 226).equals(campaignId)) {
            return;
        }

        int existingVisits = MmkvPrefs.getInt4(Decryptor.decrypt2(new byte[]{}, 41) + template, 0);

        existingVisits += 1;
        MmkvPrefs.putInt3(Decryptor.decrypt2(new byte[]{}, 214) + template, existingVisits);

    }

    public void setListener(WebClient.ResultListener listener) {

        String temp = Decryptor.decrypt2(new byte[]{}, 130) + listener;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 94), temp);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setActiveKeys(ArrayList<String> keys) {
        String temp = Decryptor.decrypt2(new byte[]{}, 90) + keys;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 9), temp);

        //do we have any keys?
        if (keys != null && keys.size() > 0) {
            // A null or empty list keeps the previous keys, and the caller's list is stored by
            // reference.
            activeKeys = keys;
        }
    }


}
