/*
 * Loads, shows and closes interstitial ads from an ad SDK, one ad per slot, keyed by the slot's
 * id. `load` builds an ad on the current top activity, stores it in `ads`, applies the video
 * settings and starts the request. The SDK listener then drives the slot through receive, render
 * (direct success or a bid), exposure, click and close. `show` and `refresh` read the same `ads`
 * map, so `show` only works after `load` has stored an ad for that id. The `openedFlags` map links
 * the open callback to the close callback, so the slot is told of a dismissal only after a real
 * open.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.util2.LogUtils;
import app.crypto2.Decryptor;

/**
 * Inherits `reportWin` and `reportLoss`, which are called here with the `ads` map and a slot to
 * settle the outcome of a bid.
 */
public class InterstitialAdManager2 extends BiddingNotifier {
    /**
     * Holds one ad per slot id: a later `load` for the same id replaces the entry, and only
     * `onNoAD` removes one.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    // Per slot: set when the ad has been opened, cleared once the close is reported
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();
    /**
     * Sets default video options and a maximum video duration of 10 on the ad, and attaches a
     * media listener that only logs. It is called after the ad is stored and before `loadAD`, so
     * the settings are in place before the request.
     */
    private void configureVideo(UnifiedInterstitialAD iad) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 141));

        iad.setVideoOption(new VideoOption.Builder().build());
        iad.setMaxVideoDuration(10);

        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 158));
            }

            @Override
            public void onVideoLoading() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 165));
            }

            @Override
            public void onVideoReady(long l) {
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 74), Decryptor.decrypt(new byte[]{}, 137) + l);
            }

            @Override
            public void onVideoStart() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 220));
            }

            @Override
            public void onVideoPause() {
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 158), Decryptor.decrypt(new byte[]{}, 245));
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 114), Decryptor.decrypt(new byte[]{}, 9));
            }

            @Override
            public void onVideoError(AdError error) {
                // The log joins the SDK error code and message, for example code 5004 with its
                // message text.
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 91), Decryptor.decrypt(new byte[]{}, 57) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 100) + error.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogUtils.debug(Decryptor.decrypt(new byte[]{}, 135), Decryptor.decrypt(new byte[]{}, 7));
            }

            @Override
            public void onVideoPageClose() {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 249), Decryptor.decrypt(new byte[]{}, 198));
            }
        });
    }

    /**
     * Closes the slot's current ad, then reports a loss for it; the entry stays in `ads`.
     */
    public void refresh(AdSlot2 slot) {
        close2(slot);
        reportLoss(ads, slot);
    }

    /**
     * Shows the stored ad on the bridge's activity and reports a win just before showing. With no
     * stored ad or no live activity, the slot gets `onShowFailed` with an empty code instead.
     */
    public void show(AdSlot2 slot, ActivityBridge activity) {
        UnifiedInterstitialAD ad = ads.get(slot.getId());

        // A null bridge and a bridge that returns no activity both take the failure path.
        if (ad == null || activity == null || activity.getActivity() == null) {
            slot.onShowFailed("", StringDecoder.decode(new byte[]{}, 139));
        } else {
            reportWin(ads, slot);
            ad.show(activity.getActivity());
        }
    }

    /**
     * Closes the slot's ad if one is stored and does nothing for an unknown id; any throwable is
     * logged, not rethrown, so `refresh` still goes on to report the loss.
     */
    public void close2(AdSlot2 slot) {
        try {
            if (ads.get(slot.getId())!= null) ads.get(slot.getId()).close();
        } catch (Throwable e) {
            String errorMsg = StringDecoder.decode(new byte[]{}, 214) + e.getMessage();
            LogUtils.error(StringDecoder.decode(new byte[]{}, 115), errorMsg);
        }
    }

    /**
     * Creates and requests an ad only when a top activity exists and is not finishing or
     * destroyed; otherwise it returns without calling the slot. `isDestroyed` exists only from API
     * 17, hence the version check.
     */
    public void load(AdSlot2 slot) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 96) + slot.getPosId() +
                (AdManager.getInstance().getTopActivity() == null));

        Activity host = AdManager.getInstance().getTopActivity();
        if(host != null && !host.isFinishing()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && host.isDestroyed()) return;

            // Each callback captures `slot` and looks its ad up again by `slot.getId()` in `ads`.
            UnifiedInterstitialAD iad = new UnifiedInterstitialAD(host, slot.getPosId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    LogUtils.info(Decryptor.decrypt(new byte[]{}, 53), Decryptor.decrypt(new byte[]{}, 218)
                            + slot.getId());
                    slot.onAdReceived();
                    UnifiedInterstitialAD ad = ads.get(slot.getId());
                    if (ad != null) {
                        String ecpmUrl = ad.getApkInfoUrl();
                        String aaUrl;
                        // The extra value is copied into the slot's extras only when extra info is
                        // present and the checked entry is non-empty.
                        if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 90)))) {
                            aaUrl = (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 239));
                            slot.putExtra(Decryptor.decrypt(new byte[]{}, 192), aaUrl);
                        }

                        String msg = Decryptor.decrypt(new byte[]{}, 171) + ecpmUrl;
                        LogUtils.info(Decryptor.decrypt(new byte[]{}, 5), msg);
                        // The record's price is the slot's own price when not bidding, and the
                        // ad's eCPM when bidding; a slot price of 50 is recorded as "50".
                        if (!slot.isBidding()) {
                            StatsReporter.addRecord(slot, ecpmUrl, slot.getPrice() + "");
                        } else {
                            StatsReporter.addRecord(slot, ecpmUrl, ad.getECPM() + "");
                        }
                    }
                };

                @Override
                public void onADOpened() {
                    LogUtils.info(StringDecoder.decode(new byte[]{},250), Decryptor.decrypt(new byte[]{}, 101)
                            + slot.getId());
                    // Marks the slot as opened, which `onADClosed` reads to decide whether to
                    // report a dismissal.
                    openedFlags.put(slot.getId(), true);

                }

                @Override
                public void onADExposure() {
                    LogUtils.info(Decryptor.decrypt(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 129) + slot.getId());
                    slot.onAdExposed();
                    // A flush of the stats for this slot is scheduled once the ad has been
                    // exposed.
                    StatsReporter.scheduleFlush(slot);
                }

                @Override
                public void onADClicked() {
                    LogUtils.info(StringDecoder.decode(new byte[]{},249), Decryptor.decrypt(new byte[]{}, 79)
                            + slot.getId());
                    slot.onAdClicked();
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    LogUtils.info(Decryptor.decrypt(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 36));
                    // `onAdDismissed` fires only when the flag is true, and removing the flag
                    // stops a repeated close from dismissing twice; `onAdClosed` fires either way.
                    if (openedFlags.get(slot.getId())!= null && openedFlags.get(slot.getId())){
                        openedFlags.remove(slot.getId());
                        slot.onAdDismissed();
                    }
                    slot.onAdClosed();
                    UnifiedInterstitialAD ad = ads.get(slot.getId());
                    if (ad != null) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, 115), Decryptor.decrypt(new byte[]{}, 25));
                        // Closes and then destroys the SDK ad; its entry is still left in `ads`.
                        ad.close();
                        ad.destroy();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    // Dropping the entry makes a later `show` for this slot end in `onShowFailed`.
                    ads.remove(slot.getId());
                    LogUtils.info(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 255) +
                            error.getErrorCode() + Decryptor.decrypt(new byte[]{}, 65) + error.getErrorMsg());
                    slot.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }

                // For a bidding slot, success waits for the bid outcome; otherwise the load
                // succeeds at once.
                @Override
                public void onRenderSuccess() {
                    UnifiedInterstitialAD ad = ads.get(slot.getId());
                    if (slot.isBidding()) {
                        if (ad != null) {
                            int price = ad.getECPM();
                            // The outcome listener is set before the price check: a win completes
                            // the load, and a failure reports a loss.
                            slot.setBiddingListener(new AdSlot2.AdRequestListener() {
                                @Override
                                public void onWin() {
                                    LogUtils.info(Decryptor.decrypt(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 1));
                                    slot.onLoadSuccess();
                                }

                                @Override
                                public void onFail() {
                                    LogUtils.info(Decryptor.decrypt(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 176));
                                    reportLoss(ads, slot);
                                }
                            });
                            // An eCPM of -1 fails the load, and the early return skips the reset
                            // of the opened flag.
                            if (price == -1) {
                                slot.onLoadFailed("", StringDecoder.decode(new byte[]{}, 16));
                                return;
                            }

                            // Submits the ad's eCPM as the bid, for example 120, and success then
                            // arrives through `onWin`.
                            slot.submitBid(price);
                        } else {
                            slot.onLoadFailed("", Decryptor.decrypt(new byte[]{}, 91));
                            return;
                        }
                    } else {
                        slot.onLoadSuccess();
                    }

                    // Reached after a direct success or a submitted bid, and it marks the slot as
                    // not yet opened.
                    openedFlags.put(slot.getId(), false);
                }

                @Override
                public void onRenderFail() {

                }

                @Override
                public void onVideoCached() {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 0));
                }
            });

            // The ad is stored before `loadAD` so the callbacks can find it by slot id.
            ads.put(slot.getId(), iad);
            configureVideo(iad);
            iad.loadAD();
        }
    }
}
