/*
 * Requests one express feed ad per slot through the TTAdSdk ad manager and keeps each loaded ad in
 * a map keyed by the slot's ad id, which every listener in this package reads or updates. loadAd
 * builds the request, LoadListener stores and renders the result, and InteractionListener installs
 * the registration, close and win/loss handlers. Entries leave the map through releaseAd,
 * CloseListener or WinLossListener.onFail. The prime state, primeRitId and loadCount, lives on the
 * controller, so every slot loaded through the same instance shares it.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velraria.info.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import app.ads.manager.AdSdkManager;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.milaria.util.AdConfigManager;
import app.milaria.util.AdViewHelper;
import ad.sdk.common.app.lifecycle.ActivityTracker;
import app.util2.DeviceUtils;
import app.util2.IntPair;
import app.util2.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdController extends ExpressAdPlaceholder {
    /**
     * Shared map of loaded ads. A slot's entry is written in LoadListener.onNativeExpressAdLoad
     * and removed by releaseAd, CloseListener or WinLossListener.onFail.
     */
    public java.util.HashMap<String, TTNativeExpressAd> ads = new java.util.HashMap<>();
    public int maxAdCount;
    public int loadCount;

    /**
     * Code id of the first slot that loaded with size mode 1; it is kept for every later prime
     * request on this controller.
     */
    public String primeRitId;

    /**
     * Static accessor the listener classes use to reach the shared ad map.
     */
    public static java.util.HashMap getAds(ExpressAdController controller) {
        return controller.ads;
    }

    public static void attachDislike(ExpressAdController controller, TTNativeExpressAd ad, ViewGroup container, AdSlot2 slot) {
        controller.setupDislike(ad, container, slot);
    }

    /**
     * The callback is registered against whatever activity ActivityTracker holds at the time of
     * this call. onSelected cancels the slot's ad key in AdManager and finishes the slot; slots of
     * one particular type also get handleDislike first.
     */
    public final void setupDislike(TTNativeExpressAd ad, ViewGroup container, final AdSlot2 slot) {
        ad.setDislikeCallback(ActivityTracker.getInstance().getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 26) + ActivityTracker.getInstance().getActivity());
            }

            @Override
            public void onSelected(int position, String s, boolean b) {
                if (slot.getSlotType().equals(Decryptor.decrypt2(new byte[]{}, 255))) {
                    slot.handleDislike();
                }
                String message = StringDecoder.decode(new byte[]{}, 48) + slot.getAdKey();
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 105), message);
                AdManager.getSharedInstance().cancelAd(slot.getAdKey());
                slot.finishAd();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * For a bidding slot that still has a stored ad, a loss is reported with randomScaleUp of an
     * Integer from the ad's media extra info. The entry is then removed either way, and removing a
     * missing key changes nothing.
     */
    public void releaseAd(AdSlot2 slot) {
        if (slot.isBidding() && ads.get(slot.getAdId()) != null) {
            ads.get(slot.getAdId()).loss((double) AdConfigManager.randomScaleUp((Integer) ads.get(slot.getAdId()).getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 217))), StringDecoder.decode(new byte[]{}, 119), null);
        }
        ads.remove(slot.getAdId());
    }

    /**
     * maxAdCount ends up as the smaller of the two window size values; for example, a pair of 1080
     * and 720 gives 720.
     */
    public void updateMaxAdCount() {
        IntPair size = DeviceUtils.getWindowSize(AdSdkManager.getInstance().getApplication());
        maxAdCount = size.getFirst();
        int safeAreaWidth = size.getSecond();
        if (this.maxAdCount > safeAreaWidth) {
            this.maxAdCount = safeAreaWidth;
        }
    }

    /**
     * Builds the express ad slot, applies the optional prime settings from the slot's extra JSON
     * and requests one ad.
     */
    public void loadAd(AdSlot2 slot) {
        updateMaxAdCount();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD).setAdCount(1);

        // Only a non-empty extra string is parsed. Invalid JSON or a missing size-mode key is
        // caught by the outer handler, and the request then goes out without prime settings.
        String extraStr = slot.getExtra(StringDecoder.decode(new byte[]{}, 88));
        if (!TextUtils.isEmpty(extraStr)) {
            try {
                JSONObject extraObject = new JSONObject(extraStr);
                int sizeMode = extraObject.getInt(Decryptor.decrypt2(new byte[]{}, 16));

                // A missing count key leaves count at 0, which applies prime settings on every
                // request.
                int count = 0;
                try {
                    count = extraObject.getInt(StringDecoder.decode(new byte[]{}, 249));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (sizeMode == 1) {
                    if (primeRitId == null) {
                        primeRitId = slot.getCodeId();
                    }

                    // For a bidding slot with a non-zero count, the prime settings are applied once every count requests.
                    if (count == 0 || !slot.isBidding() || ++loadCount >= count) {
                        if (slot.isBidding()) {
                            LogUtils.debug(HeadlineAdapter.TAG, slot.getStatusText() + StringDecoder.decode(new byte[]{}, 2) + count);
                        }
                        builder.setPrimeRit(primeRitId);
                        // Integer.valueOf throws NumberFormatException when this extra is null or
                        // not numeric, and the JSONException handlers do not catch that exception.
                        builder.setAdloadSeq(Integer.valueOf(slot.getExtra(StringDecoder.decode(new byte[]{}, 226))));
                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 205) + primeRitId + StringDecoder.decode(new byte[]{}, 158) + slot.getExtra(StringDecoder.decode(new byte[]{}, 158)));
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The width comes from the slot's extras as a string, and 0 falls back to AdViewHelper's
        // cached width. Only the width is fixed, because the accepted height is passed as 0.
        int width = Integer.valueOf((String) slot.getExtras().get(StringDecoder.decode(new byte[]{}, 89))).intValue();
        if (width == 0) {
            width = AdViewHelper.getCachedWidth();
        }

        builder.setExpressViewAcceptedSize((float) width, 0.0f);
        // The result arrives on a new LoadListener bound to this controller and slot.
        TTAdSdk.getAdManager().createAdNative(AdSdkManager.getInstance().getApplication()).loadNativeExpressAd(builder.build(), new LoadListener(this, slot));
    }

    /**
     * Finishes the slot without sending any request.
     */
    public void skipAd(AdSlot2 slot) {
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 169));
        slot.finishAd();
    }

}
