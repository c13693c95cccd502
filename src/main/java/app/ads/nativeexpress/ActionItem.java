/*
 * Shows splash ads from the SplashAD SDK through a single shared ActionItem, along two paths. The
 * direct path runs load, then fetchAndShow, and the SDK fetches and shows into a freshly inflated
 * splash layout. The bidding path runs preload, which caches a fetch-only SplashAD per slot id,
 * then showCached, which hands it to presentAd, and that shows it in a layout given to an
 * ActivityBridge. Both paths share splashLayout, container, skipView, callback and the adShowing
 * flag. close and release tear that state down and cancel the 6-second timeout that presentAd
 * arms.
 */
package app.ads.nativeexpress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.toast.ViewUtils;
import app.util2.LogUtils;

import ad.base.ActivityBridge;
import ad.nativeexpress.BiddingNotifier;
import ad.nativeexpress.GdtSdkInitializer;
import ad.nativeexpress.StatsReporter;
import ad.base.AdManager;
import ad.base.AdSlot2;

/**
 * Singleton-style splash controller: the constructor publishes itself as the static instance, so
 * the most recently constructed ActionItem is the one getInstance returns.
 */
public class ActionItem extends BiddingNotifier {
    private static ActionItem instance;
    /**
     * Set true by load and presentAd and false only by release; timeoutTask and the close event in
     * close both check it, so a late timeout after release does nothing.
     */
    public boolean adShowing = false;
    private final Handler handler = new Handler();
    /**
     * SplashAD objects from preload, keyed by AdSlot2 id; showCached removes an entry once it is
     * shown.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    /**
     * Posted for 6000 ms by presentAd and cancelled in release, so it closes the ad only if
     * nothing else closed it first.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (adShowing) {
                close();
            }
        }
    };
    private ViewGroup container;
    /**
     * Slot whose ad is currently shown. When null, the direct-path listener reports through the
     * static AdSlot2.reportEvent with posId instead.
     */
    private AdSlot2 callback = null;
    private RelativeLayout splashLayout;
    private String posId = "";
    private TextView skipView;
    /**
     * Set when the direct-path ad is presented; close sends its close event only when this and
     * adShowing are both true.
     */
    private boolean reportPending = false;
    /**
     * Set by the preload listener's onADPresent and cleared in its onADDismissed, which then
     * forwards the present notification to callback.
     */
    private boolean adPresented = false;

    public ActionItem() {
        instance = this;
    }

    /**
     * Lazily creates the instance; the constructor assigns the static field itself, so the result
     * of new is not kept here.
     */
    public static ActionItem getInstance() {
        if (instance == null) {
            new ActionItem();
        }
        return instance;
    }

    /**
     * Direct path: builds a SplashAD with fetch delay 0 and lets the SDK fetch and show into
     * container in one call. Each listener event goes to callback if set, otherwise to a static
     * report tagged with posId.
     */
    private void fetchAndShow(final Activity activity, ViewGroup container, final String str) {
        SplashAD splashAD = new SplashAD(activity, str, new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 92));
                if (callback != null) {
                    callback.notifyClick();
                } else {
                    AdSlot2.reportEvent(Decryptor.decrypt2(new byte[]{}, 94), AdSlot2.AdPlatform.PLATFORM_CLICK, posId);
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 129), Decryptor.decrypt2(new byte[]{}, 18));
                close();
            }

            @Override
            public void onADExposure() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 245), Decryptor.decrypt2(new byte[]{}, 102));
            }

            @Override
            public void onADLoaded(long j) {
                String str = "" + Decryptor.decrypt2(new byte[]{}, 186) + j;
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 14), str);
                if (callback != null) {
                    callback.notifyLoaded();
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 176), AdSlot2.AdPlatform.PLATFORM_LOADED, posId);
                    AdSlot2.reportEvent(Decryptor.decrypt2(new byte[]{}, 167), AdSlot2.AdPlatform.PLATFORM_LOAD_EXTRA, posId);
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 144));
                if (callback != null) {
                    callback.notifyPresent();
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 183), AdSlot2.AdPlatform.PLATFORM_PRESENT, posId);
                }
                // Marks that a close event is owed, which close sends later.
                reportPending = true;
            }

            @Override
            public void onADTick(long j) {
                String str = "" + Decryptor.decrypt2(new byte[]{}, 172) + j + Decryptor.decrypt2(new byte[]{}, 83);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 80), str);
                // Writes the remaining time in whole seconds, for example j=2600 rounds to 3.
                skipView.setText(String.format(StringDecoder.decode(new byte[]{}, 166), new Object[]{(Math.round(j / 1000.0f))}));
                // Closes early near the end of the countdown: for example j=300 rounds to 0 and
                // 300 % 1000 = 300 is under 500, so when the formatted text shows that 0 the ad is
                // closed without waiting for dismissal.
                if (skipView.getText().toString().contains(String.valueOf(0)) && j % 1000 < 500) {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 121));
                    close();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String str = StringDecoder.decode(new byte[]{}, 161) + adError.getErrorCode() + Decryptor.decrypt2(new byte[]{}, 93) + adError.getErrorMsg();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 40), str);
                // Tears down the layout before reporting, so the slot is disposed before it hears
                // notifyError.
                close();
                if (callback != null) {
                    callback.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 220), AdSlot2.AdPlatform.PLATFORM_NO_AD, posId);
                }
            }
        }, 0);
        splashAD.fetchAndShowIn(container);
    }

    @SuppressLint({"AllowAllHostnameVerifier"})
    public void load(final String str, String str2, String str3) {
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 213), Decryptor.decrypt2(new byte[]{}, 190));
        GdtSdkInitializer.initSdk(str2);
        // Set before validation, so the early-return close below still runs release with the flag
        // true, and release then resets it.
        adShowing = true;
        // A null or empty app id or position id aborts: the slot, if any, gets notifyNoAd and is
        // disposed, and the view state is released.
        if (str2 == null || str2.length() == 0 || str == null || str.length() == 0) {
            if (callback != null) {
                callback.notifyNoAd("", Decryptor.decrypt2(new byte[]{}, 140));
                callback.dispose();
            }
            close();
            return;
        }
        posId = str;
        // Inflates the splash layout into the current activity and attaches it full-screen, with
        // -1 as MATCH_PARENT for both sides, to the layout AdManager returns.
        splashLayout = (RelativeLayout) AdManager.getSharedInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.splash, (ViewGroup) null);
        AdManager.getSharedInstance().getLayout(StringDecoder.decode(new byte[]{}, 250)).addView(splashLayout, new ViewGroup.LayoutParams(-1, -1));
        container = (ViewGroup) splashLayout.findViewById(R.id.splash_container);
        // An optional promo view is placed in the container first, so it stays under whatever the
        // SDK adds.
        View createView = PromoManager.getInstance().createView(AdManager.getSharedInstance().getCurrentActivity(), false);
        if (createView != null) {
            container.addView(createView);
        }
        skipView = (TextView) splashLayout.findViewById(R.id.splash_skip);
        skipView.setVisibility(View.INVISIBLE);
        Activity currentActivity = AdManager.getSharedInstance().getCurrentActivity();
        fetchAndShow(currentActivity, container, str);
    }

    /**
     * Only forwards the cache and slot to the inherited reportLoss; it fetches nothing.
     */
    public void fetch(AdSlot2 adSlot2) {
        reportLoss(adCache, adSlot2);
    }

    /**
     * Needs a live activity. On a cache hit it presents the ad, reports the win and removes the
     * entry, so a slot id can be shown once per preload; a miss gives notifyNoAd.
     */
    public void showCached(AdSlot2 adSlot2, ActivityBridge activityBridge) {
        if (activityBridge == null || activityBridge.getActivity() == null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 147));
            adSlot2.notifyNoAd("", StringDecoder.decode(new byte[]{}, 166));
            return;
        }
        SplashAD splashAD = adCache.get(adSlot2.getId());
        if (splashAD != null) {
            presentAd(activityBridge, splashAD, adSlot2);
            reportWin(adCache, adSlot2);
            adCache.remove(adSlot2.getId());
            return;
        }
        adSlot2.notifyNoAd("", StringDecoder.decode(new byte[]{}, 140));
    }

    /**
     * Replaces any ad on screen by detaching the old layout and disposing the old callback before
     * adopting adSlot2. The new layout goes to the bridge, and showing waits for layout.
     */
    public void presentAd(ActivityBridge activityBridge, final SplashAD splashAD, AdSlot2 adSlot2) {
        adShowing = true;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 65), Decryptor.decrypt2(new byte[]{}, 208));
        RelativeLayout viewGroup = splashLayout;
        if (viewGroup != null) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeView(splashLayout);
            }
            if (callback != null) {
                callback.dispose();
            }
        }
        callback = adSlot2;
        splashLayout = (RelativeLayout) activityBridge.getActivity().getLayoutInflater().inflate(R.layout.splash, (ViewGroup) null);
        // The bridge gets the view to attach; this class does not add it to a parent on this path.
        activityBridge.notifyView(splashLayout, Decryptor.decrypt2(new byte[]{}, 103));
        container = (ViewGroup) splashLayout.findViewById(R.id.splash_container);
        skipView = (TextView) splashLayout.findViewById(R.id.splash_skip);
        skipView.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);
        // Waits for the first layout pass so the container has a real size before showAd. Removing
        // the listener makes it run once; if it stayed, every later layout would show again and
        // post another timeout.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String str = StringDecoder.decode(new byte[]{}, 12) + container.getHeight();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 121), str);
                splashAD.showAd(container);
                // Arms the 6000 ms safety timeout that closes the ad if it is still showing.
                handler.postDelayed(timeoutTask, 6000);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Disposes the current slot, sends the close event only for a presented direct-path ad, then
     * releases the views. callback keeps its reference afterwards.
     */
    public void close() {
        AdSlot2 adSlot2 = callback;
        if (adSlot2 != null) {
            adSlot2.dispose();
        }
        if (reportPending && adShowing) {
            AdSlot2.reportEvent(Decryptor.decrypt2(new byte[]{}, 213), AdSlot2.AdPlatform.PLATFORM_CLOSE, posId);
        }
        release();
    }

    /**
     * Disposes the given slot rather than callback, then releases the shared instance without
     * sending any close event.
     */
    public void dismiss(AdSlot2 adSlot2) {
        adSlot2.dispose();
        getInstance().release();
    }

    /**
     * Safe to repeat: after the first call splashLayout is null and the timeout is already
     * removed.
     */
    public void release() {
        ViewUtils.removeFromParent(splashLayout);
        splashLayout = null;
        handler.removeCallbacks(timeoutTask);
        adShowing = false;
    }

    /**
     * Bidding path: fetches without showing, using the application context because no activity is
     * needed until presentAd. The object is cached before fetchAdOnly so that onADLoaded can find
     * it by slot id.
     */
    public void preload(final AdSlot2 adSlot2) {
        SplashAD splashAD = new SplashAD(AdManager.getSharedInstance().getApplication(), adSlot2.getPosId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 139), Decryptor.decrypt2(new byte[]{}, 145));
                adSlot2.notifyClick();
            }

            @Override
            public void onADDismissed() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 82));
                if (adPresented) {
                    // Present is reported to the slot at dismissal time and only if onADPresent
                    // fired, then the flag is cleared so it is not sent twice.
                    callback.notifyPresent();
                    adPresented = false;
                }
                getInstance().close();
            }

            @Override
            public void onADExposure() {
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 231), Decryptor.decrypt2(new byte[]{}, 139));
                adSlot2.notifyExposure();
                StatsReporter.scheduleFlush(adSlot2);
            }

            @Override
            public void onADLoaded(long j) {
                String str = "" + Decryptor.decrypt2(new byte[]{}, 188) + j;
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 229), str);
                // Reads the cached object back, so a slot whose entry was removed before loading
                // skips the record and, when bidding, fails below.
                SplashAD splashAD = adCache.get(adSlot2.getId());
                if (splashAD != null) {
                    String str2 = splashAD.getApkInfoUrl();
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 91), Decryptor.decrypt2(new byte[]{}, 45) + str2);
                    if (splashAD != null && splashAD.getExtraInfo() != null && !TextUtils.isEmpty((String) splashAD.getExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 79)))) {
                        adSlot2.putExtra(Decryptor.decrypt2(new byte[]{}, 155), (String) splashAD.getExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 93)));
                    }
                    // For bidding slots the recorded price is the SDK's eCPM; for others it is the
                    // slot's own preset eCPM.
                    StatsReporter.addRecord(adSlot2, str2, adSlot2.isBidding() ? "" + splashAD.getECPM() : "" + adSlot2.getEcpm());
                }
                adSlot2.notifyLoaded();
                // Bidding slots must wait for the auction outcome: the listener reports a loss
                // through reportLoss or forwards the win. An eCPM of -1 from the SDK is an error
                // instead of a bid. Non-bidding slots win at once.
                if (adSlot2.isBidding()) {
                    if (splashAD == null) {
                        adSlot2.notifyError("", StringDecoder.decode(new byte[]{}, 213));
                        return;
                    }
                    adSlot2.setBidListener(new AdSlot2.AdRequestListener() {
                        @Override
                        public void onFail() {
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 166));
                            reportLoss(adCache, adSlot2);
                        }

                        @Override
                        public void onWin() {
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 169), Decryptor.decrypt2(new byte[]{}, 93));
                            adSlot2.notifyWin();
                        }
                    });
                    if (splashAD.getECPM() == -1) {
                        adSlot2.notifyError("", Decryptor.decrypt2(new byte[]{}, 227));
                    } else {
                        adSlot2.setEcpm(splashAD.getECPM());
                    }
                } else {
                    adSlot2.notifyWin();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 214));
                adPresented = true;
            }

            @Override
            public void onADTick(long j) {
                String str = "" + StringDecoder.decode(new byte[]{}, 251) + j + Decryptor.decrypt2(new byte[]{}, 95);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 145), str);
            }

            @Override
            public void onNoAD(AdError adError) {
                String str = StringDecoder.decode(new byte[]{}, 152) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 179) + adError.getErrorMsg();
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 93), str);
                // These four error codes are treated as no fill: the view state is closed and the
                // slot gets notifyNoAd. Any other code gets notifyError and the view is left as
                // is.
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
                    getInstance().close();
                    adSlot2.notifyNoAd(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    return;
                }
                adSlot2.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        });
        adCache.put(adSlot2.getId(), splashAD);
        splashAD.fetchAdOnly();
    }
}
