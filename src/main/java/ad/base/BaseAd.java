/*
 * Routes ad requests to per-kind agent objects by comparing the request's type string against a
 * chain of decoded constants. loadAD gates dispatch on the init agent's enabled flag and the
 * configured delay. clearTimeOutAd, openAD and closeAD match the type against their own constants
 * and call one agent method each. Subclasses fill in the public agent fields and may override the
 * no-op application and activity lifecycle hooks. Every routing method null-checks the agent it
 * picks, so an unset agent drops the request without reporting failure.
 */
package ad.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;
import app.lifecycle.page.ActionStateHandler;
import app.lifecycle.page.BaseStateManager;
import app.lifecycle.page.DefaultPageListener;
import app.lifecycle.page.EventDispatcher;
import app.lifecycle.page.PageStateListener;
import app.lifecycle.page.ResultStateListener;
import app.lifecycle.page.ViewStateListener;
import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;
import app.util2.MainHandler;

public abstract class BaseAd {

    /**
     * Set during field initialization, so an overriding getLogTag runs before the subclass's own
     * fields are assigned and must not read them.
     */
    public String TAG = getLogTag();

    /**
     * All agent fields start null and are only read here; each dispatch path skips its call when
     * the matching field is still null.
     */
    public EventDispatcher baseInitAgent = null;

    public ResultStateListener baseBannerAgent = null;

    public DefaultPageListener baseMsgAgent = null;

    public ViewStateListener baseRewardVideoAgent = null;

    public ActionStateHandler baseSplashAgent = null;

    public PageStateListener baseIntersitialAgent = null;

    /**
     * Zero means loadAD dispatches at once when init is ready; a nonzero value is scaled by 1000
     * before being passed as the post delay, so 3 gives 3000.
     */
    private int delayLoadAdTime = 0;

    /**
     * Default lifecycle hooks do nothing, so subclasses override only what they need.
     */
    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    /**
     * Default reports success without doing any work.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public abstract void checkAD(final AdSlot2 callback);

    // Routes a load request to the agent that handles the ad type.
    private void dispatchAd(String type, AdSlot2 callback) {

        // Branches are tested in order and the first match wins; a type equal to several constants
        // only reaches the earliest branch. The same agent can receive different page calls
        // depending on which constant matched.
        if (type.equals(StringDecoder.decode(new byte[]{}, 21))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onEnterPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 234))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onEnterPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 182))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onEnterPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 189))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onStopPage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 253))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onLeavePage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 219))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onResumePage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 129))
                || type.equals(Decryptor.decrypt(new byte[]{}, 232))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onPausePage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 223))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onEnterPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 118))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onStopPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 55))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onLeavePage(callback);
            }
        } else {
            // Only unmatched types report failure, with an empty first argument; a matched type
            // with a null agent reports nothing.
            callback.onFailed(
                    "",
                    Decryptor.decrypt(new byte[]{}, 17)
            );
        }
    }

    /**
     * No-op by default.
     */
    public void loadAndShowAD(AdSlot2 callback) {
    }

    public void loadAD(final AdSlot2 callback) {
        LogUtils.debug(
                TAG,
                Decryptor.decrypt(new byte[]{}, 25) + callback.getType()
        );
        final String type = callback.getType();
        // Deferral happens if the init agent exists but is not yet enabled, or if any delay is
        // configured, even when init is ready.
        if ((baseInitAgent != null && !baseInitAgent.enabled) || delayLoadAdTime != 0) {
            LogUtils.debug(
                    TAG,
                    callback.getAdName() + Decryptor.decrypt(new byte[]{}, 49) + callback.getType()
            );
            // Readiness is sampled once when posting, not when the runnable runs. With init not
            // ready, the task re-enters loadAD every 2000 until enabled. It then goes through the
            // delay path once more if delayLoadAdTime is nonzero. Example: two polls and a delay
            // of 3 give 2000 + 2000 + 3000 before dispatch.
            final boolean initReady = baseInitAgent == null || baseInitAgent.enabled;
            // Retry after 2 s while the init agent is not ready, otherwise dispatch after the configured delay.
            MainHandler.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    if (initReady) {
                        dispatchAd(type, callback);
                    } else {
                        // Re-entering rather than dispatching lets the full gate in loadAD run
                        // again, including the delay check.
                        loadAD(callback);
                    }
                }
            }, initReady ? delayLoadAdTime * 1000 : 2000);

        } else {
            dispatchAd(type, callback);
        }
    }

    /**
     * Only starts init dispatch when the agent exists and is not yet enabled. Both callbacks are
     * empty, so loadAD notices readiness only by polling the enabled flag.
     */
    public void loadAdSource(ConfigStore loader) {
        if (baseInitAgent != null && !baseInitAgent.enabled) {
            baseInitAgent.dispatch(loader, new EventDispatcher.Callback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Drops the cached entry for the request's cache key from the agent matching its type.
     */
    public void clearTimeOutAd(AdSlot2 callback) {
        LogUtils.debug(
                TAG,
                StringDecoder.decode(new byte[]{}, 3) + callback.getType()
        );

        String type = callback.getType();
        // Every agent field type is assignable to BaseStateManager, so one removeObject call
        // serves all of them.
        BaseStateManager agent;
        if (type.equals(Decryptor.decrypt(new byte[]{}, 100))) {
            agent = baseBannerAgent;
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 220))
                || type.equals(Decryptor.decrypt(new byte[]{}, 59))) {
            agent = baseIntersitialAgent;
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 105))) {
            agent = baseSplashAgent;
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 129))) {
            agent = baseRewardVideoAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 120))
                || type.equals(Decryptor.decrypt(new byte[]{}, 88))
                || type.equals(Decryptor.decrypt(new byte[]{}, 110))
                || type.equals(Decryptor.decrypt(new byte[]{}, 5))
                || type.equals(StringDecoder.decode(new byte[]{}, 195))
                || type.equals(StringDecoder.decode(new byte[]{}, 217))
                || type.equals(Decryptor.decrypt(new byte[]{}, 84))
                || type.equals(Decryptor.decrypt(new byte[]{}, 180))) {
            agent = baseMsgAgent;
        } else {
            callback.onFailed(
                    "",
                    StringDecoder.decode(new byte[]{}, 18)
            );
            // Returning here skips removal for unknown types after failure has been reported.
            return;
        }
        // A recognized type with an unset agent is silently ignored.
        if (agent != null) {
            agent.removeObject(callback.getCacheKey());
        }
    }

    /**
     * Some branches also forward the ActivityBridge listener, while others pass only the request.
     */
    public void openAD(AdSlot2 callback, ActivityBridge listener) {
        LogUtils.debug(
                TAG,
                Decryptor.decrypt(new byte[]{}, 171) + callback.getType()
        );
        String type = callback.getType();
        if (type.equals(Decryptor.decrypt(new byte[]{}, 236))) {
            // Known type that has nothing to open here.
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 89))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onStopPage(callback, listener);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 195))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onResumePage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 214))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onResumeWith(callback, listener);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 110))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onStopPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 100))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPausePage(callback);
            }
        } else {
            callback.onFailed(
                    "",
                    Decryptor.decrypt(new byte[]{}, 42)
            );
        }
    }

    public void openSplash(String appKey, String cpsChannel, String outChannel, String versionName) {
        if (baseSplashAgent != null) {
            // The splash agent receives the init agent as its dispatcher before navigating, so
            // this assignment must stay ahead of onNavigate; it may be null if no init agent is
            // set.
            baseSplashAgent.dispatcher = baseInitAgent;
            baseSplashAgent.onNavigate(appKey, cpsChannel, outChannel, versionName);
        } else {
            LogUtils.debugTagged(TAG, Decryptor.decrypt(new byte[]{}, 110));
        }
    }

    /**
     * Unknown types report failure; recognized types with a null agent do nothing.
     */
    public void closeAD(AdSlot2 callback) {
        LogUtils.debug(
                TAG,
                Decryptor.decrypt(new byte[]{}, 0) + callback.getType()
        );
        String type = callback.getType();
        if (type.equals(Decryptor.decrypt(new byte[]{}, 244))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onDestroyPage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 202))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStopPage(callback);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 89))) {
            // This branch is the only one that destroys without passing the request.
            if (baseSplashAgent != null) {
                baseSplashAgent.onDestroyPage();
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 84))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onDestroyPage(callback);
            }
        } else if (type.equals(Decryptor.decrypt(new byte[]{}, 133))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onDestroyPage(callback);
            }
        } else {
            callback.onFailed(
                    "",
                    StringDecoder.decode(new byte[]{}, 32)
            );
        }
    }

    public abstract String getName();

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    /**
     * Uses the base class name, so subclasses share this tag unless they override it.
     */
    public String getLogTag() {
        return BaseAd.class.getSimpleName();
    }

    public void onResume() {
    }

    public void onPause() {

    }

    /**
     * Default returns false to callers.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    /**
     * Returns null unless overridden, so callers must handle a missing native ad.
     */
    public NativeAdData getNativeAd(AdSlot2 callback) {
        return null;
    }
}
