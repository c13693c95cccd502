/*
 * Runs a splash ad's shake-only interaction. initView inflates the shake layout and hooks the
 * shake icon, bindAdData fills text and icon from the ad and registers with the splash host, and
 * the ShakeDetector callbacks turn a qualifying shake into an animated, vibrated report. Clicks
 * arrive by two routes, onClick on the icon and onViewClick from a CardBindHelper, each checked
 * for click permission before reporting. initShakeDetector must run before start or stop have any
 * effect, and a successful shake stops detection until it is started again.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.JsonConverter;
import com.kwad.components.ad.splashscreen.SplashCallback;
import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.downloadtips.AdDialog;
import com.kwad.components.core.webview.tachikoma.event.TachikomaEventHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.widget.CardBindHelper;
import com.kwad.sdk.widget.ViewClickListener;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class SplashShakePresenter extends BasePresenter
        implements View.OnClickListener, SplashCallback, ShakeCallback, ViewClickListener {

    private KsShakeView shakeView;
    private Vibrator vibrator;
    private ViewGroup shakeRootView;
    private ShakeDetector shakeDetector;
    private TextView subTextView;
    /**
     * Cached from the template in bindAdData and read by onViewClick, so later changes to the
     * template are not seen there.
     */
    private boolean clickEnabled;
    private long mStartTime;
    /**
     * Built in bindAdData with the constant 2; supplies the sub text and the shake icon URL.
     */
    private JsonConverter shakeModel;

    @Override
    public void reportAdExposure() {
        AdLogReporter.reportExposure(((AdPresenterModel) splashHost).mAdTemplate);
    }

    @Override
    public void startAnimation() {
        // shakeView is used without a null check, so initView must have run first.
        shakeView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                shakeView.startShake();
            }
        });
    }

    @Override
    public void updateSubText(int clickAction, String guideText) {
        if (subTextView != null) {
            if (clickAction != 2) {
                // For any action other than 2, a fixed prefix is placed before guideText; for 2
                // the text is shown as is.
                subTextView.setText(new StringBuilder(Decryptor.decrypt(new byte[]{}, 193)).append(guideText).toString());
            } else {
                subTextView.setText(guideText);
            }
        }
    }

    @Override
    public void initView() {
        // Unlike the combo presenter, timing starts in initView, so viewDuration is the time from
        // view setup until the posted task runs.
        mStartTime = SystemClock.elapsedRealtime();
        getRootView().post(new BackgroundTask() {
            @Override
            public void doTask() {
                splashHost.viewDuration = (SystemClock.elapsedRealtime() - mStartTime);
            }
        });
        Context context = getContext();
        if (context != null) {
            // The system service is looked up by name and cast to Vibrator; it stays null without
            // a context.
            vibrator = (Vibrator) context.getSystemService(Decryptor.decrypt(new byte[]{}, 209));
        }
        // After the first inflate the stub is replaced, so later calls find the inflated root by
        // id instead.
        ViewStub stub = (ViewStub) findViewById(R.id.ksad_shake_layout);
        if (stub != null) {
            shakeRootView = (ViewGroup) stub.inflate();
        } else {
            shakeRootView = (ViewGroup) findViewById(R.id.ksad_shake_root);
        }
        // Both children are searched within the shake root rather than the whole presenter view.
        subTextView = (TextView) shakeRootView.findViewById(R.id.ksad_shake_action);
        shakeView = (KsShakeView) shakeRootView.findViewById(R.id.ksad_shake_view);
        shakeView.setOnClickListener(this);
    }

    @Override
    public void pauseShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.stop(getContext());
        }
    }

    @Override
    public void bindAdData() {
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) splashHost).mAdTemplate);
        shakeModel = JsonConverter.create(splashHost.mAdTemplate, adInfo,
                splashHost.mApkDownloadHelper, 2);
        clickEnabled = AdTemplateHelper.isClickEnabled(((AdPresenterModel) splashHost).mAdTemplate);
        // The helper is given the shake view and this presenter as its ViewClickListener; the
        // instance is not kept.
        new CardBindHelper(shakeView.getContext(), shakeView, this);
        // Registers with the host here; onUnbind removes it.
        splashHost.addListener(this);
        if (subTextView != null) {
            subTextView.setText(shakeModel.getSubText());
        }
        if (shakeView != null) {
            shakeView.setIconUrl(shakeModel.getShakeIcon());
        }
    }

    @Override
    public void showShakeView() {
        if (shakeRootView != null && splashHost != null) {
            // Making the view visible and reporting code 185 to both reporters happen together,
            // and only when the root and host exist.
            shakeRootView.setVisibility(View.VISIBLE);
            AdLogReporter.reportAction(((AdPresenterModel) splashHost).mAdTemplate,
                    185, null);
            TachikomaEventHelper.getInstance().reportShakeStyle(185);
        }
    }

    @Override
    public void initShakeDetector() {
        final float threshold = AdTemplateIdHelper.getShakeThreshold(((AdPresenterModel) splashHost).mAdTemplate);
        // A second call keeps the detector and only updates its threshold, so the listener is
        // attached once.
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(threshold);
            shakeDetector.setListener(this);
        } else {
            shakeDetector.setThreshold(threshold);
        }
    }

    @Override
    public void startShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.start(getContext());
        }
    }

    @Override
    public void stopShakeDetect() {
        if (shakeDetector != null) {
            shakeDetector.stop(getContext());
        }
    }

    @Override
    public void onClick(final View view) {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 43),
                new StringBuilder(Decryptor.decrypt(new byte[]{}, 122)).append(view).toString());
        boolean clickEnable = true;
        // Only clicks on the shake view report. A null template counts as click-disabled;
        // otherwise the ad info decides whether code 158 is sent.
        if (view.equals(shakeView) && splashHost != null) {
            AdTemplate adTemplate = splashHost.mAdTemplate;
            if (adTemplate == null) {
                clickEnable = false;
            } else {
                AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
                clickEnable = AdTemplateIdHelper.isClickEnabled(adInfo);
            }
            if (clickEnable) {
                splashHost.report(1, getContext(), 158, 1);
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 155));
        if (splashHost != null) {
            splashHost.removeListener(this);
        }
        if (shakeView != null) {
            shakeView.release();
        }
    }

    // ShakeListener
    @Override
    public void onShakeFailed() {
    }

    @Override
    public void onShake(final double ratio) {
        // Acts only when shaking is enabled in the host config and no AdDialog is showing;
        // otherwise detection keeps running.
        final boolean adDialogShow = AdDialog.isCurrentShowing();
        if (splashHost.config.isShakeEnabled()
                && !adDialogShow) {
            // The ratio report goes out after the animation ends, and the idle shake then
            // restarts.
            shakeView.playAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (splashHost != null) {
                        splashHost.report(1, getContext(), 157, 2,
                                new SplashUtils.AdLogCallback() {
                                    @Override
                                    public void onBuildLog(@NonNull AdLogBuilder builder) {
                                        builder.setRatio(ratio);
                                    }
                                });
                    }
                    shakeView.startShake();
                }
            });
            // Detection stops right after the first accepted shake, so it must be started again
            // for another one to count.
            ThreadUtils.vibrateOnce(getContext(), vibrator);
            stopShakeDetect();
        }
    }

    @Override
    public void onViewClick(final View view) {
        // Uses the flag cached in bindAdData and reports code 153 with the clicked view's own
        // context.
        final boolean clickEnable = clickEnabled;
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 149),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 71)).append(clickEnable).toString());
        if (clickEnable) {
            if (splashHost != null) {
                splashHost.report(1, view.getContext(), 153, 1);
            }
        }
    }

    public void onActionClick(final View view) {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 210),
                new StringBuilder(Decryptor.decrypt(new byte[]{}, 18)).append(view).toString());
        // Unlike onViewClick, this checks click permission from the current ad info on each call
        // before reporting code 158.
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(((AdPresenterModel) splashHost).mAdTemplate);
        if (!AdTemplateIdHelper.isClickEnabled(adInfo)) {
            return;
        }
        if (splashHost != null) {
            splashHost.report(1, getContext(), 158, 1);
        }
    }

    // region Getter
    public static long getStartTime(SplashShakePresenter splashShakePresenter) {
        // Static accessors for callers outside the instance; getHostContext returns the
        // presenter's own context.
        return splashShakePresenter.mStartTime;
    }

    public static KsShakeView getShakeView(SplashShakePresenter splashShakePresenter) {
        return splashShakePresenter.shakeView;
    }

    public static Context getHostContext(SplashShakePresenter splashShakePresenter) {
        return splashShakePresenter.getContext();
    }
    // endregion
}
