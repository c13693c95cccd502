/*
 * Loads and shows ad units of several kinds (banner, icon, interstitial, video interstitial,
 * rewarded video and a message type), keeping each loaded ad object or view in a per-kind
 * SparseArray keyed by adSlot.getId(). A load method creates the ad object, and its listener moves
 * the slot through its states (loaded, load error). An open method takes the stored entry out,
 * shows it through the ActivityBridge, and forwards clicks, shows, closes and errors back to the
 * same slot. Close methods detach stored views and mark the slot closed. For icons, interstitials
 * and videos, load must run before open for the same slot id, because open looks the entry up by
 * that id. The static accessors give listener classes outside this class access to the maps and
 * the reward flag.
 */
package ad.nativeexpress;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdManager2;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import app.log.Logger2;
import ad.sdk.AdDownloadManager;
import ad.sdk.LikeAdRequest;
import ad.sdk.NativeAdData;
import ad.sdk.banner.BannerAd;
import app.jalsavo.ui.dialog.ApkDownloadDialog;
import ad.sdk.icon.IconAd;
import ad.sdk.interstitial.InterstitialAd;
import ad.sdk.interstitial.VideoInterstitialAd;
import ad.sdk.video.VideoAd;
import app.ads.manager.AdSdkManager;
import app.toast.ViewUtils;
import com.velraria.info.DeviceInfo;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

/**
 * Every map is keyed by slot id, so a slot holds at most one entry per ad kind and a second load
 * for the same id replaces the earlier entry.
 */
public class WebClient {

  /**
   * Filled when loading starts, not when it finishes, so an entry can exist for an interstitial
   * that is still loading; a load failure removes it.
   */
  private SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();
  private SparseArray<VideoInterstitialAd> videoInterstitialAds = new SparseArray<>();
  /**
   * After loadIcon this holds the raw loaded view; openIcon replaces it with the FrameLayout
   * wrapping that view, so closeIcon detaches the wrapper.
   */
  private SparseArray<View> iconViews = new SparseArray<>();
  private SparseArray<IconAd> iconAds = new SparseArray<>();
  private SparseArray<View> bannerViews = new SparseArray<>();
  private SparseArray<VideoAd> videoAds = new SparseArray<>();
  /**
   * Created on the first showLikeDialog call and reused by later calls.
   */
  private ApkDownloadDialog apkDialog;
  private MediaView mediaView;

  /**
   * One flag shared by the whole client rather than kept per slot: openVideo resets it,
   * onVideoFinished sets it, and onAdClose reads it to choose between markShown and onError.
   */
  private boolean rewarded = false;

  // Static accessors used by listener classes
  public static SparseArray getInterstitialAds(WebClient client) {
    return client.interstitialAds;
  }

  /**
   * Returns the value it stored, so a caller can assign and use it in one expression.
   */
  public static MediaView setMediaView(WebClient client, MediaView mediaView) {
    client.mediaView = mediaView;
    return mediaView;
  }

  /**
   * Returns the value it stored, so a caller can assign and use it in one expression.
   */
  public static boolean setRewarded(WebClient client, boolean rewarded) {
    client.rewarded = rewarded;
    return rewarded;
  }

  public static SparseArray getVideoInterstitialAds(WebClient client) {
    return client.videoInterstitialAds;
  }

  public static SparseArray getBannerViews(WebClient client) {
    return client.bannerViews;
  }

  public static SparseArray getIconAds(WebClient client) {
    return client.iconAds;
  }

  public static SparseArray getIconViews(WebClient client) {
    return client.iconViews;
  }

  public static SparseArray getVideoAds(WebClient client) {
    return client.videoAds;
  }

  public static boolean isRewarded(WebClient client) {
    return client.rewarded;
  }

  /**
   * Does nothing; nothing here is paused or resumed.
   */
  public void onResume() {
  }

  /**
   * Unlike the other kinds, a banner is fetched and shown in this one call, because loadBanner
   * only marks the slot loaded. The loaded view is kept in bannerViews so that closeBanner can
   * detach it later.
   */
  public void openBanner(AdSlot2 adSlot, ActivityBridge bridge) {
    // Without an activity there is nowhere to show the banner, so the slot gets an error and no
    // request is made.
    if (bridge == null || bridge.getActivity() == null) {
      Logger2.log(StringDecoder.decode(new byte[0], 113), Decryptor.decrypt2(new byte[0], 154));
      adSlot.onError("", StringDecoder.decode(new byte[0], 203));
      return;
    }

    BannerAd bannerAd = new BannerAd(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());
    bannerAd.setPostionName(adSlot.getPositionName());
    bannerAd.loadAd(new BannerAd.BannerListener() {

      @Override
      public void onBannerClicked() {
        adSlot.onClicked();
        Logger2.log(StringDecoder.decode(new byte[0], 22), StringDecoder.decode(new byte[0], 198));
      }

      @Override
      public void onBannerClose() {
        closeBanner(adSlot);
        Logger2.log(StringDecoder.decode(new byte[0], 64), StringDecoder.decode(new byte[0], 219));
      }

      @Override
      public void onBannerLoadFail(String s) {
        adSlot.onError("", s);
        Logger2.log(Decryptor.decrypt2(new byte[0], 147), Decryptor.decrypt2(new byte[0], 69) + s);
      }

      @Override
      public void onBannerLoaded(View view) {
        // The banner can arrive after the slot has already failed or been closed; in that case it
        // is reported as an error and never attached or stored.
        if (adSlot.getState() == AdSlot2.STATE_FAILED || adSlot.getState() == AdSlot2.STATE_CLOSED) {
          adSlot.onError("", "");
        } else {
          bridge.notifyView(view, StringDecoder.decode(new byte[0], 254));
          adSlot.markShown();
          // Gives the view a fixed resource id before it is stored.
          view.setId(R.id.e21);
          getBannerViews(WebClient.this).put(adSlot.getId(), view);
          Logger2.log(StringDecoder.decode(new byte[0], 217), Decryptor.decrypt2(new byte[0], 224));
        }
      }

      @Override
      public void onBannerShow() {
        // Both reports the impression and marks the slot shown, so the slot counts as shown even
        // if onBannerLoaded did not run first.
        adSlot.reportShown();
        adSlot.markShown();
        Logger2.log(Decryptor.decrypt2(new byte[0], 66), StringDecoder.decode(new byte[0], 18));
      }
    });

  }

  /**
   * Marks the slot closed first, then detaches whatever view is stored under the slot id and drops
   * the entry. The onBannerClose callback also routes here.
   */
  public void closeBanner(AdSlot2 adSlot) {
    Logger2.log(Decryptor.decrypt2(new byte[0], 240), Decryptor.decrypt2(new byte[0], 143));
    adSlot.markClosed();
    ViewUtils.removeFromParent(bannerViews.get(adSlot.getId()));
    bannerViews.remove(adSlot.getId());
  }

  /**
   * Only changes the slot's state; the actual request happens in openBanner.
   */
  public void loadBanner(AdSlot2 adSlot) {
    adSlot.markLoaded();
  }

  /**
   * Shows an icon already fetched by loadIcon: the stored view is wrapped in a new FrameLayout,
   * sized and positioned from the slot's parameters, and handed to the bridge.
   */
  public void openIcon(AdSlot2 adSlot, ActivityBridge bridge) {
    IconAd iconAd = iconAds.get(adSlot.getId());
    if (iconAd != null) {
      iconAd.setPostionName(adSlot.getPositionName());
    }

    Logger2.log(Decryptor.decrypt2(new byte[0], 96),
            StringDecoder.decode(new byte[0], 126) + adSlot.getType() + StringDecoder.decode(new byte[0], 185) + adSlot.getId());

    if (bridge == null || bridge.getActivity() == null) {
      Logger2.log(Decryptor.decrypt2(new byte[0], 238), adSlot.getType() + StringDecoder.decode(new byte[0], 249));
      adSlot.onError("", Decryptor.decrypt2(new byte[0], 134));
      return;
    }

    View view = iconViews.get(adSlot.getId());

    if (view != null) {
      // The view's tag is expected to hold a MediaView; it is prepared and muted before display.
      MediaView mediaView = (MediaView) view.getTag();
      if (mediaView != null) {
        mediaView.prepare();
        mediaView.setVoiceOpen(false);
      }

      // -2 is WRAP_CONTENT, used when a parameter is missing
      int width = -2;
      int height = -2;
      int left = -2;

      int top = -2;

      String wStr = adSlot.getParam(StringDecoder.decode(new byte[0], 149));
      if (!TextUtils.isEmpty(wStr)) {
        // Integer.parseInt throws NumberFormatException for a non-numeric parameter, and nothing
        // here catches it. Example: a width of "120" with no height gives LayoutParams(120,
        // WRAP_CONTENT).
        width = Integer.parseInt(wStr);
      }
      String hStr = adSlot.getParam(Decryptor.decrypt2(new byte[0], 171));
      if (!TextUtils.isEmpty(hStr)) {
        height = Integer.parseInt(hStr);
      }

      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

      String leftSt = adSlot.getParam(Decryptor.decrypt2(new byte[0], 232));
      if (!TextUtils.isEmpty(leftSt)) {
        left = Integer.parseInt(leftSt);
      }

      String topSt = adSlot.getParam(Decryptor.decrypt2(new byte[0], 108));
      if (!TextUtils.isEmpty(topSt)) {
        top = Integer.parseInt(topSt);
      }

      // Left and top fall back to -2 like the size values, and right and bottom are fixed at -1.
      // Example: a left of "30" with no top gives margins (30, -2, -1, -1).
      layoutParams.setMargins(left, top, -1, -1);

      Logger2.log(Decryptor.decrypt2(new byte[0], 175),
              StringDecoder.decode(new byte[0], 107) + adSlot.getType() + StringDecoder.decode(new byte[0], 204) + left + StringDecoder.decode(new byte[0], 198)
                      + top + Decryptor.decrypt2(new byte[0], 249) + width
                      + StringDecoder.decode(new byte[0], 79) + height);
      FrameLayout frameLayout = new FrameLayout(AdManager.getSharedInstance().getApplication());

      // An ad code in the slot's extras picks one of two fixed resource ids for the view; any
      // other code, or none, leaves the view's id unchanged.
      String adCode = DeviceInfo.getStringOrEmpty(adSlot.getExtras(), Decryptor.decrypt2(new byte[0], 126));
      if (!TextUtils.isEmpty(adCode)) {
        if (Decryptor.decrypt2(new byte[0], 128).equals(adCode)) {
          view.setId(R.id.m1l);
        } else if (Decryptor.decrypt2(new byte[0], 56).equals(adCode)) {
          view.setId(R.id.gss);
        }
      }

      frameLayout.addView(view, layoutParams);
      // Replaces the stored raw view with its wrapper. A second open of the same slot would
      // therefore wrap the wrapper, whose tag is not set here, so the MediaView steps are skipped
      // on that second open.
      iconViews.put(adSlot.getId(), frameLayout);

      bridge.notifyView(frameLayout, StringDecoder.decode(new byte[0], 34));
      adSlot.markShown();

      // Mutes the media again now that the wrapper has been handed to the bridge.
      if (mediaView != null) {
        mediaView.setVoiceOpen(false);
      }
    } else {
      Logger2.log(StringDecoder.decode(new byte[0], 21),
              StringDecoder.decode(new byte[0], 22) + adSlot.getType() + StringDecoder.decode(new byte[0], 34) + adSlot.getType()
                      + Decryptor.decrypt2(new byte[0], 216) + adSlot.getId());
      // No view is stored for this id, either because loadIcon never succeeded or because its load
      // failed and cleared the entry.
      adSlot.onError("", adSlot.getType() + Decryptor.decrypt2(new byte[0], 202));
    }
  }

  /**
   * Stores the IconAd and its view only in onAdLoaded; onAdLoadFail clears both entries, so
   * openIcon finds nothing for a failed slot.
   */
  public void loadIcon(AdSlot2 adSlot) {
    Logger2.log(StringDecoder.decode(new byte[0], 29),
            Decryptor.decrypt2(new byte[0], 90) + adSlot.getType() + StringDecoder.decode(new byte[0], 27) +
                    adSlot.getId() + Decryptor.decrypt2(new byte[0], 233) + adSlot.getPositionName());
    IconAd iconAd =
            new IconAd(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());
    iconAd.loadAd(new IconAd.AdListener() {
      @Override
      public void onAdClicked(NativeAdData adInfo) {
        adSlot.onClicked();
        // Opens the download dialog only when the render type matches one fixed string and the ad
        // type is 1; any other click just reports the click to the slot.
        if (adInfo.getRenderType().equals(StringDecoder.decode(new byte[0], 191)) &&
                adInfo.getType() == 1) {
          showLikeDialog(adInfo, iconAd.getNativeLikeData());
        }
        Logger2.log(Decryptor.decrypt2(new byte[0], 80), adSlot.getType() +
                StringDecoder.decode(new byte[0], 10) + adSlot.getId());
      }

      @Override
      public void onAdError() {
        Logger2.log(StringDecoder.decode(new byte[0], 224), adSlot.getType() +
                Decryptor.decrypt2(new byte[0], 129) + adSlot.getId());
      }

      @Override
      public void onAdLoadFail(String s) {
        adSlot.onLoadError("", s);
        getIconAds(WebClient.this).remove(adSlot.getId());
        getIconViews(WebClient.this).remove(adSlot.getId());

        Logger2.log(StringDecoder.decode(new byte[0], 40), adSlot.getType() + StringDecoder.decode(new byte[0], 164) + s);
      }

      @Override
      public void onAdLoaded(View view) {
        adSlot.markLoaded();
        getIconAds(WebClient.this).put(adSlot.getId(), iconAd);
        getIconViews(WebClient.this).put(adSlot.getId(), view);
        Logger2.log(Decryptor.decrypt2(new byte[0], 185), adSlot.getType() + Decryptor.decrypt2(new byte[0], 171) + adSlot.getId());
      }

      @Override
      public void onAdShow() {
        adSlot.markShown();
        Logger2.log(Decryptor.decrypt2(new byte[0], 1), adSlot.getType() + Decryptor.decrypt2(new byte[0], 112) + adSlot.getId());
      }
    });
  }

  /**
   * Shows the reusable download dialog built on AdSdkManager's activity, not on a bridge. The
   * dismiss listener is set again on each call, and on dismiss it clears the like-loading flag and
   * the manager's icon-dialog flag.
   */
  public void showLikeDialog(final NativeAdData nativeAdData, final LikeAdRequest qLikeAdRequest) {
    if (apkDialog == null) {
      apkDialog = new ApkDownloadDialog(AdSdkManager.getInstance().getActivity(), R.style.zx7);
    }
    apkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        qLikeAdRequest.setLoadLike(false);
        AdManager2.getInstance().setIconDialog(false);
      }
    });
    // The dialog is shown before its data is set, and the icon-dialog flag is raised only after
    // both steps.
    apkDialog.show();
    apkDialog.setData(nativeAdData, qLikeAdRequest.getLikeDataList(), false);
    AdManager2.getInstance().setIconDialog(true);
  }

  /**
   * Detaches whatever is stored for the id (the wrapper after openIcon, or the raw view if the
   * icon was never opened) and drops it. The slot is marked closed even when nothing is stored.
   */
  public void closeIcon(AdSlot2 adSlot) {
    Logger2.log(Decryptor.decrypt2(new byte[0], 229),
            Decryptor.decrypt2(new byte[0], 135) + adSlot.getType() + StringDecoder.decode(new byte[0], 189) + adSlot.getId());
    View view = iconViews.get(adSlot.getId());
    if (view != null) {
      iconViews.remove(adSlot.getId());
      ViewParent rootView = view.getParent();
      if (rootView != null) {
        ((ViewGroup) rootView).removeView(view);
      }
    }
    adSlot.markClosed();
  }

  /**
   * The ad is put into the map as soon as loading starts, so openInterstitial can find it by slot
   * id; a load failure removes it again.
   */
  public void loadInterstitial(AdSlot2 adSlot) {
    InterstitialAd inAd = new InterstitialAd(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());
    inAd.loadAd(new InterstitialAd.LoadListener() {
      @Override
      public void onAdLoadFail(String error) {
        Logger2.log(Decryptor.decrypt2(new byte[0], 5), StringDecoder.decode(new byte[0], 69) + error);
        adSlot.onLoadError("", error);
        getInterstitialAds(WebClient.this).remove(adSlot.getId());
      }

      @Override
      public void onAdLoaded() {
        Logger2.log(Decryptor.decrypt2(new byte[0], 133), Decryptor.decrypt2(new byte[0], 1));
        // Sets load-ready before loaded, keeping the same order as loadVideoInterstitial.
        adSlot.markLoadReady();
        adSlot.markLoaded();
      }
    });

    interstitialAds.put(adSlot.getId(), inAd);
  }

  public void openInterstitial(AdSlot2 adSlot, ActivityBridge bridge) {
    Logger2.log(Decryptor.decrypt2(new byte[0], 66), Decryptor.decrypt2(new byte[0], 40));

    // The entry is removed before the activity check, so an open that fails for lack of an
    // activity still discards the ad and the slot must be loaded again.
    InterstitialAd inAd = interstitialAds.get(adSlot.getId());
    interstitialAds.remove(adSlot.getId());

    if (bridge == null || bridge.getActivity() == null) {
      Logger2.log(StringDecoder.decode(new byte[0], 102), StringDecoder.decode(new byte[0], 207));
      adSlot.onError("", StringDecoder.decode(new byte[0], 21));
      return;
    }

    if (inAd != null) {
      inAd.setPostionName(adSlot.getPositionName());
      inAd.showAd(bridge.getActivity(), new InterstitialAd.ShowListener() {
        @Override
        public void onAdClicked() {
          adSlot.onClicked();
          Logger2.log(Decryptor.decrypt2(new byte[0], 226), StringDecoder.decode(new byte[0], 59));
        }

        @Override
        public void onAdClose() {
          // A close counts as a completed showing: the slot is marked shown and then closed.
          adSlot.markShown();
          adSlot.markClosed();
          Logger2.log(Decryptor.decrypt2(new byte[0], 47), Decryptor.decrypt2(new byte[0], 192));
        }

        @Override
        public void onAdError() {
          adSlot.onError("", "");
          Logger2.log(StringDecoder.decode(new byte[0], 253), StringDecoder.decode(new byte[0], 93));
        }

        @Override
        public void onAdShow() {
          adSlot.reportShown();
          Logger2.log(StringDecoder.decode(new byte[0], 208), StringDecoder.decode(new byte[0], 200));
        }
      });
    } else {
      // Reached when loading never started for this id, or failed and removed the entry.
      adSlot.onError("", Decryptor.decrypt2(new byte[0], 178));
    }
  }

  /**
   * Stored before loading starts, so the entry is there during loading; a failure removes it.
   */
  public void loadVideoInterstitial(AdSlot2 adSlot) {
    VideoInterstitialAd videoInterstitialAd = new VideoInterstitialAd(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());
    videoInterstitialAds.put(adSlot.getId(), videoInterstitialAd);

    videoInterstitialAd.loadAd(new VideoInterstitialAd.LoadListener() {
      @Override
      public void onAdLoadFail(String error) {
        Logger2.log(StringDecoder.decode(new byte[0], 120), StringDecoder.decode(new byte[0], 232) + error);
        adSlot.onLoadError("", error);
        getVideoInterstitialAds(WebClient.this).remove(adSlot.getId());
      }

      @Override
      public void onAdLoaded() {
        Logger2.log(Decryptor.decrypt2(new byte[0], 241), Decryptor.decrypt2(new byte[0], 91));
        adSlot.markLoadReady();
        adSlot.markLoaded();
      }
    });
  }

  public void openVideoInterstitial(AdSlot2 adSlot, ActivityBridge bridge) {
    // Taken out of the map immediately, so each loaded ad can be opened once, even when the
    // activity check below fails.
    VideoInterstitialAd videoInterstitialAd = videoInterstitialAds.get(adSlot.getId());
    videoInterstitialAds.remove(adSlot.getId());

    if (videoInterstitialAd != null) {
      videoInterstitialAd.setPostionName(adSlot.getPositionName());
    }
    if (bridge == null || bridge.getActivity() == null) {
      Logger2.log(StringDecoder.decode(new byte[0], 73), StringDecoder.decode(new byte[0], 125));
      adSlot.onError("", StringDecoder.decode(new byte[0], 80));
      return;
    }

    if (videoInterstitialAd != null) {
      videoInterstitialAd.showInterstitial(new VideoInterstitialAd.ShowListener() {

        @Override
        public void onAdClicked() {
          Logger2.log(Decryptor.decrypt2(new byte[0], 192), StringDecoder.decode(new byte[0], 149));
          adSlot.onClicked();
        }

        @Override
        public void onAdClose() {
          Logger2.log(Decryptor.decrypt2(new byte[0], 213), StringDecoder.decode(new byte[0], 211));
          adSlot.markShown();
          adSlot.markClosed();
        }

        @Override
        public void onAdError() {
          Logger2.log(StringDecoder.decode(new byte[0], 215), Decryptor.decrypt2(new byte[0], 129));
          // After the error the slot is also closed, so it does not stay in a showing state.
          adSlot.onError(StringDecoder.decode(new byte[0], 6), StringDecoder.decode(new byte[0], 149));
          adSlot.markClosed();
        }

        @Override
        public void onAdShow() {
          Logger2.log(StringDecoder.decode(new byte[0], 138), StringDecoder.decode(new byte[0], 150));
          adSlot.reportShown();
        }
      });
    }
  }

  /**
   * Stored before loading, and removed only by onAdLoadFail or by openVideo.
   */
  public void loadVideo(AdSlot2 adSlot) {
    VideoAd videoAd = new VideoAd(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());
    videoAds.put(adSlot.getId(), videoAd);

    videoAd.loadAd(new VideoAd.LoadListener() {

      @Override
      public void onAdLoadFail(String error) {
        adSlot.onLoadError("", error);
        Logger2.log(StringDecoder.decode(new byte[0], 147), StringDecoder.decode(new byte[0], 11) + error);
        getVideoAds(WebClient.this).remove(adSlot.getId());
      }

      @Override
      public void onAdLoaded() {
        Logger2.log(Decryptor.decrypt2(new byte[0], 22), StringDecoder.decode(new byte[0], 210));
        adSlot.markLoaded();
      }
    });
  }

  /**
   * Rewarded video. The reward flag is reset before showing, so a previous video's completion
   * cannot count for this one. No activity check is made, because showAd takes no activity.
   */
  public void openVideo(AdSlot2 adSlot, ActivityBridge bridge) {
    VideoAd videoAd = videoAds.get(adSlot.getId());
    videoAds.remove(adSlot.getId());
    rewarded = false;
    if (videoAd != null) {
      videoAd.setPostionName(adSlot.getPositionName());
      videoAd.showAd(new VideoAd.ShowListener() {
        @Override
        public void onAdClicked() {
          Logger2.log(Decryptor.decrypt2(new byte[0], 242), Decryptor.decrypt2(new byte[0], 133));
          adSlot.onClicked();
        }

        @Override
        public void onAdClose() {
          Logger2.log(StringDecoder.decode(new byte[0], 27), StringDecoder.decode(new byte[0], 139));
          // Example: if the user closes before onVideoFinished fires, rewarded is still false, so
          // the slot gets an error instead of markShown; in both cases it is then marked closed.
          if (rewarded) {
            adSlot.markShown();
          } else {
            adSlot.onError("", Decryptor.decrypt2(new byte[0], 246));
          }
          adSlot.markClosed();
        }

        @Override
        public void onVideoError() {
          Logger2.log(StringDecoder.decode(new byte[0], 207), StringDecoder.decode(new byte[0], 123));
        }

        @Override
        public void onVideoFinished() {
          Logger2.log(StringDecoder.decode(new byte[0], 243), Decryptor.decrypt2(new byte[0], 185));
          // Sets the flag that onAdClose reads, and records completion on the slot separately.
          rewarded = true;
          adSlot.markVideoFinished();
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoShow() {
          Logger2.log(StringDecoder.decode(new byte[0], 6), Decryptor.decrypt2(new byte[0], 208));
          adSlot.reportShown();
        }

        @Override
        public void onVideoStart() {
          Logger2.log(Decryptor.decrypt2(new byte[0], 178), Decryptor.decrypt2(new byte[0], 157));
        }
      });
    }
  }



  /**
   * Starts a like-ad request backed by the same download manager, then loads through the manager
   * with an AdLoadHandler that holds this client, the slot and the like request, so that the
   * handler can report back to them.
   */
  public void loadMsg(AdSlot2 adSlot) {
    AdDownloadManager adDownloadManager = new AdDownloadManager(AdManager.getSharedInstance().getApplication(), adSlot.getAdId());

    LikeAdRequest likeRequest = new LikeAdRequest();
    likeRequest.loadAd(adDownloadManager);

    adDownloadManager.loadAd(1, new AdLoadHandler(this, adSlot, likeRequest));
  }

  /**
   * Only marks the slot closed; nothing is detached, since openMsg never shows anything.
   */
  public void closeMsg(AdSlot2 adSlot) {
    Logger2.log(Decryptor.decrypt2(new byte[0], 206), Decryptor.decrypt2(new byte[0], 238));
    adSlot.markClosed();
  }

  /**
   * Reports an error to the slot on every call and shows nothing.
   */
  public void openMsg(AdSlot2 adSlot, ActivityBridge bridge) {
    Logger2.log(Decryptor.decrypt2(new byte[0], 51), Decryptor.decrypt2(new byte[0], 165));
    adSlot.onError("", Decryptor.decrypt2(new byte[0], 154));
  }

}
