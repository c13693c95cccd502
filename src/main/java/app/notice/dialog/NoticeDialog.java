/*
 * Shows a queue of remotely configured notices as full-screen, non-cancelable dialogs over the
 * current activity, one at a time, highest id first. processResponse parses the JSON response into
 * itemsById and a descending id array only once per instance. Each call then takes the highest
 * remaining id, removes that item, and decides from its retry type and stored preferences whether
 * to show it after a one-second delay or skip to the next. The dialog button either ends the app
 * through exitApp or calls processResponse again for the next item, so the queue drains through
 * repeated calls on the shared singleton state.
 */
package app.notice.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.decoder.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import ads.plugin.ReportCallback;
import app.messaging.ads.ActivityConfig;
import app.config.remote.PromoManager;
import app.util2.LogUtils;
import app.util2.MainHandler;
import app.util2.MainThreadRunner;
import app.util2.PrefsStore;
import app.ads.manager.AdSdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDialog {
    /**
     * Last dialog built by showDialog; processResponse dismisses it before choosing the next item.
     */
    private Dialog dialog;
    private AppSettings currentItem;
    /**
     * Items not yet shown. processResponse removes one entry per call, and isValidResponse reports
     * false once it is empty.
     */
    private HashMap<String, AppSettings> itemsById = new HashMap<>();
    private static NoticeDialog instance;
    private List<Integer> idList = new ArrayList<>();
    /**
     * Set after the first parseItems call, even when the data was empty or invalid, so later
     * responses are never parsed and the queue is never refilled.
     */
    private boolean parsed;
    private Object[] idArray;
    /**
     * Ids in descending order; processResponse rebuilds it after removing the front element, so
     * index 0 is always the largest remaining id.
     */
    private Integer[] sortedIds;
    private Button confirmButton;
    private TextView messageView;
    private TextView titleView;
    private static String logTag = app.crypto2.Decryptor.decrypt2(new byte[]{}, 233);

    public static Dialog getDialog(NoticeDialog dialog) {
        return dialog.dialog;
    }

    /**
     * Reports only when ActivityConfig.reportCallback has been set; otherwise the event is
     * silently dropped.
     */
    public static void trackEvent(Context activity, HashMap<String, String> params) {
        ReportCallback callback = ActivityConfig.reportCallback;
        if (callback != null) {
            callback.report(activity, StringDecoder.decode(new byte[]{}, 77), params);
        }
    }

    public static AppSettings getCurrentItem(NoticeDialog dialog) {
        return dialog.currentItem;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void finishAndExit(NoticeDialog dialog) {
        dialog.exitApp();
    }

    /**
     * Created lazily on first call; all queue state lives on this one instance.
     */
    public static NoticeDialog getInstance() {
        if (instance == null) {
            instance = new NoticeDialog();
        }
        return instance;
    }

    private void parseItems(String data) {
        if (!parsed) {
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(data)) {
                try {
                    byte[] encoded = {98, 65, 78, 109, 65, 109, 81, 85, 97, 98, 98, 47, 56, 75, 99, 61, 10};
                    jsonObject = new JSONObject(data);
                    String obj = jsonObject.toString();
                    // Items are read only when the JSON text contains this marker; otherwise the
                    // maps stay empty and isValidResponse later returns false.
                    if (obj.contains(app.crypto2.Decryptor.decrypt2(encoded, 160))) {
                        JSONArray optJSONArray = jsonObject.optJSONObject(app.crypto2.Decryptor.decrypt2(new byte[]{}, 51)).optJSONArray(app.crypto2.Decryptor.decrypt2(new byte[]{}, 146));
                        LogUtils.debug(logTag, app.crypto2.Decryptor.decrypt2(new byte[]{}, 86) + optJSONArray.length());
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            AppSettings appSettings = new AppSettings();
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            appSettings.setToken(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 255), app.crypto2.Decryptor.decrypt2(new byte[]{}, 190)));
                            appSettings.setAppName(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 222), ""));
                            appSettings.setChannel(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 99), app.crypto2.Decryptor.decrypt2(new byte[]{}, 139)));
                            // Values are read as strings through optString with string defaults,
                            // then converted, so a field holding a JSON number is accepted as
                            // well.
                            appSettings.setMaxSize(Integer.parseInt(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 46))));
                            int parseInt = Integer.parseInt(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 63)));
                            appSettings.setRetryCount(parseInt);
                            // The timeout field is read only for retry type 1003, the one branch
                            // of processResponse that compares a show count against getTimeout.
                            if (parseInt == 1003) {
                                appSettings.setTimeout(Integer.parseInt(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 83), app.crypto2.Decryptor.decrypt2(new byte[]{}, 139))));
                            }
                            appSettings.setLevel(Integer.parseInt(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 199))));
                            itemsById.put(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 25)), appSettings);
                            // The id added here decides display order; processResponse later
                            // matches it against each item's getMaxSize value.
                            idList.add(Integer.parseInt(optJSONObject.optString(app.crypto2.Decryptor.decrypt2(new byte[]{}, 137), app.crypto2.Decryptor.decrypt2(new byte[]{}, 2))));
                        }
                        idArray = idList.toArray();
                        sortedIds = toIntegerArray(idArray);
                        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, 13) + idArray.length + StringDecoder.decode(new byte[]{}, 57) + sortedIds.length);
                        // Sort the ids in descending order
                        int start = 0;
                        // Exchange sort into descending order: each position is compared with
                        // every later one and swapped when smaller, e.g. 3,7,5 becomes 7,3,5 and
                        // then 7,5,3.
                        while (start < sortedIds.length) {
                            int next = start + 1;
                            for (int i = next; i < sortedIds.length; i++) {
                                if (sortedIds[start] < sortedIds[i]) {
                                    int swap = sortedIds[start];
                                    sortedIds[start] = sortedIds[i];
                                    sortedIds[i] = swap;
                                }
                            }
                            start = next;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Set outside the try, so a failed parse still counts as done.
            parsed = true;
        }
    }

    private void exitApp() {
        Activity currentActivity = AdSdkManager.getInstance().getActivity();
        // Without a current activity the tasks cannot be looked up, but the app still exits
        ActivityManager activityManager = currentActivity == null ? null
                : (ActivityManager) currentActivity.getSystemService(StringDecoder.decode(new byte[]{}, 11));
        // AppTask lookup needs API 21; on older versions only the current activity is finished
        // before the process exits.
        if (Build.VERSION.SDK_INT >= 21 && activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                // Finishes and removes every task of this app so it does not stay in the recents
                // list.
                for (ActivityManager.AppTask appTask : appTasks) {
                    LogUtils.debug(logTag, app.crypto2.Decryptor.decrypt2(new byte[]{}, 22) + appTask.getTaskInfo());
                    appTask.finishAndRemoveTask();
                }
            }
        }
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.finish();
        }
        // Ends the process; code after a call to exitApp does not run.
        System.exit(0);
    }

    public boolean isValidResponse(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // True only for non-empty JSON containing the marker while unshown items remain; a
                // JSONException falls through to false.
                if (new JSONObject(str).toString().contains(app.crypto2.Decryptor.decrypt2(new byte[]{}, 156))) {
                    return !itemsById.isEmpty();
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debugTagged(logTag, app.crypto2.Decryptor.decrypt2(new byte[]{}, 76));
        }
        return false;
    }

    /**
     * Each element must be an Integer; any other element type fails with ClassCastException.
     */
    public Integer[] toIntegerArray(Object[] objArr) {
        Integer[] numArr = new Integer[objArr.length];
        for (int i = 0; i < objArr.length; i++) {
            numArr[i] = (Integer) objArr[i];
        }
        return numArr;
    }

    public void processResponse(String response) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        parseItems(response);
        // isValidResponse needs itemsById to be non-empty, which only happens after parseItems has
        // run its loop and assigned sortedIds.
        if (isValidResponse(response) && sortedIds.length > 0) {
            // Copied into a mutable list so the front element can be removed below.
            idList = new ArrayList<>(Arrays.asList(sortedIds));
            // Pick the item belonging to the highest remaining id
            for (String str : itemsById.keySet()) {
                AppSettings appSettings = itemsById.get(str);
                // If several items match the largest id, the last one met in HashMap iteration
                // order wins.
                if (appSettings.getMaxSize() == idList.get(0).intValue()) {
                    currentItem = appSettings;
                }
            }
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, 203) + idList);
            // The front id and the chosen item are dropped before the show decision, so a skipped
            // item is consumed as well. Removal uses the item's token as the map key.
            idList.remove(0);
            itemsById.remove(currentItem.getToken());

            // Removing from the front keeps the remaining ids in descending order, so no re-sort
            // is needed.
            sortedIds = toIntegerArray(idList.toArray());
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, 24) + String.valueOf(sortedIds));

            if (currentItem != null) {
                LogUtils.debug(logTag, app.crypto2.Decryptor.decrypt2(new byte[]{}, 173) + currentItem.getToken() + app.crypto2.Decryptor.decrypt2(new byte[]{}, 241) + currentItem.getRetryCount());
                // Preference checks and dialog scheduling run on the main thread; each branch
                // either posts showDialog after 1000 ms or calls processResponse again for the
                // next item.
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (getCurrentItem(NoticeDialog.this).getRetryCount()) {
                            // Type 1001 shows at most once per token: a stored flag is set before
                            // the first show, and later runs skip to the next item.
                            case 1001:
                                if (!PrefsStore.getBoolean(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 95) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), false)) {
                                    PrefsStore.saveBoolean(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 116) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), true);
                                    MainHandler.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            NoticeDialog noticeDialog = NoticeDialog.this;
                                            noticeDialog.showDialog(getCurrentItem(noticeDialog), response);
                                        }
                                    }, 1000L);
                                    return;
                                }
                                NoticeDialog.this.processResponse(response);
                                return;
                            // Type 1002 shows at most once per day: the stored day of year (1 to
                            // 366) is compared with today, and -1 means never shown.
                            case 1002:
                                int savedDay = PrefsStore.getInt(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 93) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), -1);
                                int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                // Already shown today, so recursion moves to the next queued item;
                                // the chain ends when isValidResponse sees an empty map.
                                if (savedDay != -1 && savedDay == today) {
                                    NoticeDialog.this.processResponse(response);
                                    return;
                                } else {
                                    PrefsStore.saveInt(NoticeDialog.getLogTag(), app.crypto2.Decryptor.decrypt2(new byte[]{}, 245) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), today);
                                    LogUtils.debug(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 154) + PrefsStore.getInt(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 105), 0));
                                    MainHandler.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            NoticeDialog noticeDialog = NoticeDialog.this;
                                            noticeDialog.showDialog(getCurrentItem(noticeDialog), response);
                                        }
                                    }, 1000L);
                                    return;
                                }
                            // Type 1003 shows until the stored count reaches the item's timeout;
                            // e.g. with timeout 3 the counts 0, 1 and 2 each lead to a show, and
                            // the fourth run skips.
                            case 1003:
                                int shownCount = PrefsStore.getInt(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 9) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), 0);
                                if (shownCount < NoticeDialog.getCurrentItem(NoticeDialog.this).getTimeout()) {
                                    PrefsStore.saveInt(NoticeDialog.getLogTag(), app.crypto2.Decryptor.decrypt2(new byte[]{}, 11) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), shownCount + 1);
                                    LogUtils.debug(NoticeDialog.getLogTag(), StringDecoder.decode(new byte[]{}, 94) + PrefsStore.getInt(NoticeDialog.getLogTag(), app.crypto2.Decryptor.decrypt2(new byte[]{}, 50) + NoticeDialog.getCurrentItem(NoticeDialog.this).getToken(), 0));
                                    MainHandler.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            NoticeDialog noticeDialog = NoticeDialog.this;
                                            noticeDialog.showDialog(getCurrentItem(noticeDialog), response);
                                        }
                                    }, 1000L);
                                    return;
                                }
                                NoticeDialog.this.processResponse(response);
                                return;
                            // Any other type is consumed without showing anything, and nothing is
                            // chained, so the queue stops here until processResponse is called
                            // again.
                            default:
                                return;
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds and shows the dialog only when an activity is available and not finishing or
     * destroyed; otherwise nothing is shown and the chain stops at this item.
     */
    public void showDialog(final AppSettings appSetings, final String str) {
        final Activity currentActivity = AdSdkManager.getInstance().getActivity();
        // isDestroyed needs API 17, so older devices never show the dialog.
        if (currentActivity != null && Build.VERSION.SDK_INT >= 17 && currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 136), appSetings.getToken());
            params.put(app.crypto2.Decryptor.decrypt2(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 208));
            trackEvent(currentActivity, params);
            PromoManager.getInstance().attachActivity(currentActivity);
            Dialog dialog = new Dialog(currentActivity, R.style.o3l);
            this.dialog = dialog;
            // Back and outside taps cannot close the dialog; the button is the only way out.
            dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            RelativeLayout relativeLayout;
            // PromoManager's layout type chooses between two layouts. Both must contain the title,
            // message and button views looked up below.
            if (PromoManager.getInstance().getLayoutType() == 0) {
                relativeLayout = (RelativeLayout) currentActivity.getLayoutInflater().inflate(R.layout.opt, null);
            } else {
                relativeLayout = (RelativeLayout) currentActivity.getLayoutInflater().inflate(R.layout.ymg, null);
            }
            this.titleView = (TextView) relativeLayout.findViewById(R.id.rd4);
            this.messageView = (TextView) relativeLayout.findViewById(R.id.ya4);
            this.confirmButton = (Button) relativeLayout.findViewById(R.id.ena);
            this.titleView.setText(appSetings.getAppName());
            this.messageView.setText(appSetings.getChannel());
            this.titleView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Only levels 1 and 2 set a button label; other levels keep the layout's text and the
            // button just closes the dialog.
            if (appSetings.getLevel() == 1) {
                this.confirmButton.setText(R.string.pt0);
            } else if (appSetings.getLevel() == 2) {
                this.confirmButton.setText(R.string.o6w);
            }
            // Level 1 exits the app, level 2 moves on to the next item
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appSetings.getLevel() == 1) {
                        NoticeDialog.finishAndExit(NoticeDialog.this);
                    } else if (appSetings.getLevel() == 2) {
                        NoticeDialog.this.processResponse(str);
                    }
                    // Reached only for levels other than 1, since exitApp ends the process. For
                    // level 2 the old dialog is still this.dialog here, because the next one is
                    // posted with a delay.
                    NoticeDialog.getDialog(NoticeDialog.this).cancel();
                }
            });
            // -1 is MATCH_PARENT, so the content fills the dialog window.
            this.dialog.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(R.id.mnc);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.height = -2;
            // -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT, so the inner content box takes
            // its natural height and sits centred in the full-screen layout.
            layoutParams.addRule(13);
            linearLayout.setLayoutParams(layoutParams);
            this.dialog.show();
        }
    }
}
