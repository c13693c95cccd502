/*
 * Loads and shows full-screen interstitial ads through the SDK's UnifiedInterstitialAD, keyed by
 * each slot's id. requestAd builds an ad for the current activity and stores it in ads. The SDK
 * listener then reports receive, bid price, errors, exposure, clicks, close and reward back to the
 * AdSlot2. showAd later takes the stored ad, reports a win and displays it. The two sparse maps
 * are shared by these paths and the callbacks, so requestAd must run before showAd for the same
 * slot id, or showAd reports a show error.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;

import java.util.Map;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

public class InterstitialAdManager extends BiddingNotifier {

    /**
     * Holds the ads by slot id. requestAd fills it, the callbacks and showAd read it, and entries
     * are removed by showAd or onNoAD. A second request for the same id replaces the earlier
     * entry.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();

    /**
     * Holds a flag per slot id. It is set false once a bid result is handled and true after
     * onADOpened. onADClosed reads it to decide whether to report a close, then deletes the entry.
     * An id with no entry reads as false.
     */
    private final SparseBooleanArray shownStates = new SparseBooleanArray();

    /**
     * Shows the stored ad only when it exists and the bridge gives a non-null Activity; otherwise
     * the slot gets a show error. The entry is removed on both branches, so each request can be
     * shown at most once.
     */
    public void showAd(final AdSlot2 slot, ActivityBridge context) {
        String TAG = Decryptor.decrypt2(new byte[]{}, 139);
        String message = Decryptor.decrypt2(new byte[]{}, 114);
        LogUtils.debug(TAG, message);

        UnifiedInterstitialAD ad = ads.get(slot.getId());
        if (ad != null && context != null && context.getActivity() != null) {
            // The win is reported before showFullScreenAD, while the ad is still in the map that
            // is passed along.
            reportWin(ads, slot);
            ad.showFullScreenAD(context.getActivity());
        } else {
            slot.reportShowError(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 223));
        }
        ads.remove(slot.getId());
    }

    public void getShownStates(AdSlot2 slot) {

    }

    /**
     * Only passes the map and slot to the inherited reportLoss; nothing is loaded or returned.
     */
    public void getAds(AdSlot2 slot) {
        reportLoss(ads, slot);
    }

    /**
     * Returns without any slot callback when there is no current activity, or when it is finishing
     * or destroyed, so the caller hears nothing in that case. Otherwise the new ad is put in ads
     * before loading starts, so the callbacks can find it by slot id.
     */
    public void requestAd(final AdSlot2 slot) {
        String TAG = StringDecoder.decode(new byte[]{}, 5);
        String message = Decryptor.decrypt2(new byte[]{}, 181) + slot.getPosId() + (AdManager.getSharedInstance().getCurrentActivity() == null);
        LogUtils.debugTagged(TAG, message);

        final Activity activity = AdManager.getSharedInstance().getCurrentActivity();
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). Because && binds tighter than ||,
        // older devices skip that call instead of hitting a missing method.
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }


        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, slot.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                slot.reportReceive();

                // The ad is looked up from the map rather than captured, so it is null if onNoAD
                // or showAd already removed the entry.
                UnifiedInterstitialAD ad = ads.get(slot.getId());
                // The extra is copied to the slot only when the extra-info map holds a non-empty
                // string under the looked-up key.
                if (ad != null && ad.getExtraInfo() != null
                        && !TextUtils.isEmpty((String) ad.getExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 94)))) {
                    slot.setExtra(Decryptor.decrypt2(new byte[]{}, 150), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 183)));
                }

                if (ad != null) {
                    String url = ad.getApkInfoUrl();
                    String TAG = StringDecoder.decode(new byte[]{}, 164);
                    String message = Decryptor.decrypt2(new byte[]{}, 15) + url;
                    LogUtils.debugTagged(TAG, message);

                    // Bidding slots record the SDK-reported eCPM and other slots record the
                    // fallback value, both as strings; for example, 350 becomes "350".
                    String ecpm = slot.isBidding() ? (ad.getECPM() + "") : (slot.getFallbackEcpm() + "");
                    StatsReporter.addRecord(slot, url, ecpm);
                }

                // Pattern type 2 (video) waits for onVideoCached before reporting
                if (ad != null && ad.getAdPatternType() != 2) {
                    onBidResult();
                }
            }

            @Override
            public void onVideoCached() {
                onBidResult();
            }

            // Called from onADReceive for any pattern type other than 2, and from onVideoCached.
            // It first resets the shown flag. Bidding slots then register win and loss callbacks
            // and submit the price, while non-bidding slots go straight to notifyFallback.
            public void onBidResult() {
                shownStates.put(slot.getId(), false);
                UnifiedInterstitialAD ad = ads.get(slot.getId());
                if (slot.isBidding()) {
                    if (ad == null) {
                        slot.reportError("", Decryptor.decrypt2(new byte[]{}, 190));
                    } else {
                        final int ecpm = ad.getECPM();
                        // The callback is set before sendBidResult, so it is in place whenever the
                        // slot settles the bid. onWin continues through notifyFallback, and onFail
                        // hands the map to reportLoss.
                        slot.setBidCallback(new AdSlot2.AdRequestListener() {
                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 188), Decryptor.decrypt2(new byte[]{}, 179));
                                slot.notifyFallback();
                            }

                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 151), Decryptor.decrypt2(new byte[]{}, 131));
                                reportLoss(ads, slot);
                            }
                        });
                        // Only -1 counts as "no price" and produces an error instead of a bid. Any
                        // other value, 0 included, is sent.
                        if (ecpm != -1) {
                            slot.sendBidResult(ecpm);
                        } else {
                            slot.reportError("", Decryptor.decrypt2(new byte[]{}, 30));
                        }
                    }
                } else {
                    slot.notifyFallback();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String TAG = StringDecoder.decode(new byte[]{}, 116);
                String message = Decryptor.decrypt2(new byte[]{}, 159) + adError.getErrorCode() + Decryptor.decrypt2(new byte[]{}, 107) + adError.getErrorMsg();
                LogUtils.debugTagged(TAG, message);
                // The numeric error code is passed as a string. The failed ad is dropped from the
                // map, so a later showAd for this id reports a show error.
                slot.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                ads.remove(slot.getId());
            }

            @Override
            public void onADExposure() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 136);
                String message = StringDecoder.decode(new byte[]{}, 37) + slot.getId();
                LogUtils.debugTagged(TAG, message);
                // Each exposure is reported to the slot, and StatsReporter is then given the slot
                // to schedule its flush.
                slot.reportExposure();
                StatsReporter.scheduleFlush(slot);
            }

            @Override
            public void onADClicked() {
                String TAG = StringDecoder.decode(new byte[]{}, 231);
                String message = Decryptor.decrypt2(new byte[]{}, 197) + slot.getId();
                LogUtils.debugTagged(TAG, message);
                slot.notifyClick();
            }

            @Override
            public void onADClosed() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 167);
                String message = Decryptor.decrypt2(new byte[]{}, 53);
                LogUtils.debugTagged(TAG, message);
                // A close is reported only if onADOpened set the flag. If the flag is false or
                // absent, the slot just has its flag and ad state cleared.
                if (shownStates.get(slot.getId())) {
                    slot.reportClosed();
                }
                shownStates.delete(slot.getId());
                slot.clearAdState();
                // Any ad still stored for this id is closed and then destroyed.
                final UnifiedInterstitialAD ad = ads.get(slot.getId());
                if (ad != null) {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 227), Decryptor.decrypt2(new byte[]{}, 134));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADOpened() {
                String TAG = StringDecoder.decode(new byte[]{}, 71);
                String message = StringDecoder.decode(new byte[]{}, 162) + slot.getId();
                LogUtils.debugTagged(TAG, message);
                // This flag is what lets the later onADClosed report a close for this slot.
                shownStates.put(slot.getId(), true);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {
                String TAG = StringDecoder.decode(new byte[]{}, 199);
                String message = StringDecoder.decode(new byte[]{}, 102) + slot.getId();
                LogUtils.debugTagged(TAG, message);
            }

            @Override
            public void onRenderFail() {
                String TAG = StringDecoder.decode(new byte[]{}, 64);
                String message = Decryptor.decrypt2(new byte[]{}, 90) + slot.getId();
                LogUtils.debugTagged(TAG, message);
            }
        });
        ads.put(slot.getId(), ad);

        // Video autoplays muted under every network policy, with no detail page and with a cover
        // image and progress bar. These options and the duration bounds of 5 and 60 are all
        // applied before loadFullScreenAD.
        VideoOption.Builder builder = new VideoOption.Builder();

        builder.setAutoPlayMuted(true)
                .setEnableDetailPage(false).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setNeedCoverImage(true).setNeedProgressBar(true);


        VideoOption videoOption;
        videoOption = builder.build();
        ad.setVideoOption(videoOption);
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);


        // Loading starts here, and the media and reward listeners are attached only after this
        // call.
        ad.loadFullScreenAD();

        // The media callbacks only log, including video errors; none of them report to the slot.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                String TAG = StringDecoder.decode(new byte[]{}, 162);
                String message = Decryptor.decrypt2(new byte[]{}, 192);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoLoading() {
                String TAG = StringDecoder.decode(new byte[]{}, 197);
                String message = Decryptor.decrypt2(new byte[]{}, 218);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoReady(long duration) {
                String TAG = Decryptor.decrypt2(new byte[]{}, 59);
                String message = StringDecoder.decode(new byte[]{}, 77) + duration;
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoStart() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 26);
                String message = StringDecoder.decode(new byte[]{}, 20);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoPause() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 37);
                String message = Decryptor.decrypt2(new byte[]{}, 207);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoComplete() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 254);
                String message = StringDecoder.decode(new byte[]{}, 148);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoError(AdError adError) {
                String TAG = Decryptor.decrypt2(new byte[]{}, 195);
                String message = Decryptor.decrypt2(new byte[]{}, 170) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 95) + adError.getErrorMsg();
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoPageOpen() {
                String TAG = StringDecoder.decode(new byte[]{}, 11);
                String message = Decryptor.decrypt2(new byte[]{}, 120);
                LogUtils.debug(TAG, message);
            }

            @Override
            public void onVideoPageClose() {
                String TAG = Decryptor.decrypt2(new byte[]{}, 13);
                String message = Decryptor.decrypt2(new byte[]{}, 223);
                LogUtils.debug(TAG, message);
            }
        });

        // Each reward callback reports a reward of 1 to the slot, whatever the map holds. The map
        // value is used only in the log message.
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                String TAG = StringDecoder.decode(new byte[]{}, 22);
                String message = Decryptor.decrypt2(new byte[]{}, 8) + map.get(StringDecoder.decode(new byte[]{}, 75));
                LogUtils.debug(TAG, message);
                slot.reportReward(1);
            }
        });
    }
}
