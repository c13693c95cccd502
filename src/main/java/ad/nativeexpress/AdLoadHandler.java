/*
 * Turns the result of one native-ad load into an app.ad.nativead.view.NativeAdData and hands it to
 * the slot. On success only the first returned ad is used. Its text, images and optional media
 * view are copied onto a new view-side ad object. SDK video and download callbacks are relayed to
 * whichever media and download listeners that object holds when each event fires. An
 * AdRegisterBinder is attached so that registering views later sends interactions back through
 * this handler, and the slot gets a close listener that destroys the SDK ad.
 */
package ad.nativeexpress;

import android.text.TextUtils;

import com.text.codec.StringDecoder;

import java.util.List;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import ad.sdk.AdDownloadManager;
import ad.sdk.LikeAdRequest;
import app.jalsavo.sdk.core.ad.DownloadManager2;
import app.crypto2.Decryptor;
import app.log.Logger2;

public class AdLoadHandler implements AdDownloadManager.LoadListener {

    /**
     * AdRegisterBinder and AdInteractionListener reach the controller, slot and request through
     * these fields.
     */
    public final WebClient controller;
    public final AdSlot2 slot;
    public final LikeAdRequest request;

    public AdLoadHandler(WebClient controller, AdSlot2 slot, LikeAdRequest request) {
        this.controller = controller;
        this.slot = slot;
        this.request = request;
    }

    @Override
    public void loadSuccess(List<ad.sdk.NativeAdData> ads) {
        // Called before the list is checked, so the slot learns that loading ended even when the
        // list is empty or its first entry is null; in those cases nothing else happens.
        slot.onLoadFinished();
        if (ads.size() > 0 && ads.get(0) != null) {
            Logger2.debug(Decryptor.decrypt2(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 150));
            // Any ads after index 0 are ignored.
            ad.sdk.NativeAdData info = ads.get(0);
            final NativeAdData nativeAd = new NativeAdData(AdManager.getSharedInstance().getApplication(), slot);
            nativeAd.setData(info);
            nativeAd.setIconUrl(info.getIconUrl());
            nativeAd.setLogoBitmap(info.getLogo());
            nativeAd.setTitle(info.getTittle());
            nativeAd.setDesc(info.getDesc());
            nativeAd.setButtonText(info.getButtonDesc());
            // This default render type is replaced just below when the ad carries a media view.
            nativeAd.setRenderType(Decryptor.decrypt2(new byte[]{}, 58));

            if (info.getMediaView() != null) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 166), Decryptor.decrypt2(new byte[]{}, 78));
                nativeAd.setRenderType(Decryptor.decrypt2(new byte[]{}, 81));
                // Each callback looks up the media listener when the event fires, not at load
                // time, so a listener set after onNativeAdLoaded still gets events; with none set
                // the event is only logged.
                info.setVideoListener(new AdDownloadManager.VideoListener() {

                    @Override
                    public void onVideoLoaded() {
                        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 39));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoLoadFailed(String error) {
                        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 61) + error);
                        if (nativeAd.getMediaListener() != null) {
                            // Load failures and play failures both map to onVideoError with code 0
                            // and pass on the SDK's error text.
                            nativeAd.getMediaListener().onVideoError(0, error);
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 8));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdStartPlay();
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String error) {
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 250) + error);
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoError(0, error);
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        Logger2.debug(Decryptor.decrypt2(new byte[]{}, 7), Decryptor.decrypt2(new byte[]{}, 139));
                        if (nativeAd.getMediaListener() != null) {
                            nativeAd.getMediaListener().onVideoAdComplete();
                        }
                    }
                });

                nativeAd.setMediaView(info.getMediaView());
            }
            nativeAd.addImageList(info.getImgList());
            // Uses the same late lookup as the video relay, here for the download listener;
            // progress is passed on unchanged and failures use code 0.
            info.setDownLoadListener(new DownloadManager2.DownloadListener2() {


                @Override
                public void onDownloadFinish(String url) {
                    Logger2.debug(Decryptor.decrypt2(new byte[]{}, 28), Decryptor.decrypt2(new byte[]{}, 171));
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onDownloadFinished();
                    }
                }

                @Override
                public void onDownloading(int process, String url) {
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onDownloadProgress(process);
                    }

                }

                // Install completion is not forwarded.
                @Override
                public void onInstalled(String url, String packageName) {
                }

                @Override
                public void onDownloadFailed(String error, String url) {
                    Logger2.debug(Decryptor.decrypt2(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 124) + error);
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onDownloadFailed(0, error);
                    }
                }

                @Override
                public void onDownloadStart(String url) {
                    Logger2.debug(Decryptor.decrypt2(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 14));
                }
            });

            // The binder keeps this handler and the SDK ad, so registerAd can later call
            // registerView with an interaction listener that reaches this slot and controller.
            nativeAd.setRegisterListener(new AdRegisterBinder(this, info));

            // The listener captures info, so closing the slot destroys this particular SDK ad.
            slot.setCloseListener(new AdSlot2.AdCloseListener() {
                @Override
                public void nativeClose() {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 154), Decryptor.decrypt2(new byte[]{}, 81) + info.getTittle());
                    // An ad whose title is null or empty is not destroyed on close.
                    if (!TextUtils.isEmpty(info.getTittle())) {
                        info.destroyAd(false);
                    }
                }
            });
            // Handed over only after every relay and the register listener are attached, so the
            // slot receives a fully wired object.
            slot.onNativeAdLoaded(nativeAd);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 46), Decryptor.decrypt2(new byte[]{}, 18));
        }
    }

    @Override
    public void loadFailed(String error) {
        // Failure is only logged; slot.onLoadFinished is not called on this path.
        Logger2.error(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 169) + error);
    }
}
