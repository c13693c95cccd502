/*
 * Shows banner ads from the Pangle SDK (`TTAdSdk`) for mediation slots (`AdSlot2`), with separate
 * paths for bidding and non-bidding slots. For a bidding slot, `showAd` calls `loadBannerAd`,
 * which loads the ad, stores it in `ads` and reports its price; later `renderAd` or `releaseAd`
 * sends the SDK a win or loss notice. A non-bidding slot is reported as a win straight away;
 * `renderAd` then loads and renders it in one step through `loadFallbackAd`. `bindAdInteraction`
 * attaches the rendered view to the screen and records it in `views`, and `removeAd` clears both
 * maps when the user dislikes the ad.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velraria.info.HeadlineAdapter;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ads.manager.AdSdkManager;
import app.milaria.util.AdConfigManager;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.toast.ViewUtils;
import app.util2.LogUtils;

/**
 * Keeps per-slot state in two maps keyed by `slot.getSlotId()`, plus a retry counter and a stored
 * `primeRit` that carry over from one `loadBannerAd` call to the next on the same instance.
 */
public class BannerAdController extends ExpressAdPlaceholder {

    /**
     * Rendered ad views that have been attached to the screen; `removeAd` reads them back so it
     * can recycle them.
     */
    public SparseArray<View> views = new SparseArray<>();
    /**
     * Loaded ads waiting for a win or loss decision. `loadBannerAd` fills this map and `renderAd`
     * reads it; `releaseAd`, the slot's fail listener and `removeAd` clear entries.
     */
    public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();


    /**
     * Wires SDK callbacks into the slot's reporting methods, so the caller must call `ad.render()`
     * after this for `onRenderSuccess` or `onRenderFail` to fire.
     */
    public final void bindAdInteraction(final TTNativeExpressAd ad, final AdSlot2 slot, ActivityBridge bridge) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 195) + type);
                slot.onClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                // Records the show on the slot and also sends a tracking event through `Inspent`.
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 208) + type);
                slot.onShown();
                Inspent.tjShowEvent(slot);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 222) + code + Decryptor.decrypt2(new byte[]{}, 49) + msg);
                slot.reportFail(String.valueOf(code), msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 122) + width + Decryptor.decrypt2(new byte[]{}, 207) + height);
                // The slot can be destroyed between `render()` and this callback, for example by a
                // dislike, so the view is not attached in that case.
                if (slot.getState() == AdSlot2.DESTROYED) {
                    return;
                }
                Activity topActivity = AdSdkManager.getInstance().getActivity();
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 8) + topActivity.toString() +
                        StringDecoder.decode(new byte[]{}, 174) + topActivity.getClass().getName());

                // The skip check is repeated here because render is asynchronous and conditions
                // may have changed since `renderAd` checked it.
                if (AdManager.getSharedInstance().shouldSkipAd()) {
                    slot.reportFail("", Decryptor.decrypt2(new byte[]{}, 235));
                    LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 5));
                    return;
                }

                FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 81 is `Gravity.BOTTOM` (80) combined with `Gravity.CENTER_HORIZONTAL` (1), so
                // the banner sits at the bottom centre of its container.
                frameLayout.gravity = 80 + 1;
                view.setId(R.id.e21);

                FrameLayout rootView = new FrameLayout(AdSdkManager.getInstance().getActivity());
                if (bridge != null) {
                    // In layout mode 0 the view is first wrapped in a new `FrameLayout`, so the
                    // bridge receives a container rather than the bare ad view; other modes pass
                    // the view directly.
                    if (PromoManager.getInstance().getLayoutMode() == 0) {
                        rootView.addView(view, frameLayout);
                        bridge.notifyView(rootView, Decryptor.decrypt2(new byte[]{}, 59));
                    } else {
                        bridge.notifyView(view, Decryptor.decrypt2(new byte[]{}, 2));
                    }
                } else {
                    //没有的话直接显示
                    AdSdkManager.getInstance().getActivity().addContentView(view, frameLayout);
                }
                // The slot is marked rendered and its view recorded only after the view has been
                // handed off, so `removeAd` can find and recycle it later.
                slot.markRendered();
                views.put(slot.getSlotId(), view);
            }
        });

        //dislike设置
        ad.setDislikeCallback(bridge.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the ad completely; cancelling the dislike
                // dialog only logs.
                removeAd(slot);
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 245) + value);
            }

            @Override
            public void onCancel() {
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 16));
            }

            @Override
            public void onShow() {
            }
        });


    }

    /**
     * Recycles the stored view, drops the slot from both maps and destroys the slot. Callbacks
     * that check for `DESTROYED` then stop any further attach.
     */
    public void removeAd(AdSlot2 slot) {
        ViewUtils.recycle(views.get(slot.getSlotId()));
        views.remove(slot.getSlotId());
        ads.remove(slot.getSlotId());
        slot.destroy();
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 120));
    }

    @Override
    public void showAd(AdSlot2 slot) {
        // Bidding slots load now, so a price exists before the mediation decision. Non-bidding
        // slots are reported as winners at once, and their loading waits until `renderAd`.
        if (slot.isBidding()) {
            loadBannerAd(slot);
        } else {
            slot.reportWin();
        }
    }

    @Override
    public void releaseAd(AdSlot2 slot) {
        if (slot.isBidding()) {
            if (ads.get(slot.getSlotId()) != null) {
                // For a bidding slot that lost, the SDK's loss notice uses the ad's own price from
                // its media extra info, passed through `AdConfigManager.randomScaleUp`.
                ads.get(slot.getSlotId()).loss((double) AdConfigManager.randomScaleUp((Integer) ads.get(slot.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 30))),
                        StringDecoder.decode(new byte[]{}, 248), null);
            }
        }
        // The entry is removed whether or not a loss notice was sent, so a later `renderAd` for
        // this slot finds no stored ad.
        ads.remove(slot.getSlotId());
    }

    /**
     * Counts bidding loads since `primeRit` and the load sequence were last applied to a request;
     * it goes back to 0 each time they are applied.
     */
    public int retryCount;
    /**
     * Set once from the first slot's code id that reaches the loop branch, then reused for every
     * later request while this instance lives.
     */
    public String primeRit;

    /**
     * Loads one banner for a bidding slot without rendering it. The result goes through the slot's
     * price reporting and waits in `ads` for `renderAd`.
     */
    public final void loadBannerAd(final AdSlot2 slot) {
        Activity activity = AdSdkManager.getInstance().getActivity();
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 201) + slot.getCodeId());
        DisplayMetrics dm = AdManager.getSharedInstance().getApplication().getResources().getDisplayMetrics();
        float density = AdManager.getSharedInstance().getApplication().getResources().getDisplayMetrics().density;

        int mode = PromoManager.getInstance().getLayoutMode();

        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 130) + outSize.x);

        int dpWidth = 0;
        if (mode == 0) {
            // Example with a screen width of 1080: mode 0 gives 1080*13/32 = 14040/32 = 438 under
            // integer division, and any other mode uses the full 1080.
            dpWidth = (int) (outSize.x * 13 / 32);
            int dpHeight = Math.round(outSize.x / 6.4f / 2);
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 140));
        } else {
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 10));
            dpWidth = outSize.x;
            int dpHeight = Math.round(outSize.x / 6.4f);
        }
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 35) + dpWidth);
        // `dpToPx` divides by the density, so at density 3.0 a value of 438 becomes (int)(146 +
        // 0.5) = 146.
        int accept_width = dpToPx(dpWidth);
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 127) + accept_width);

        // The height is fixed at 55 and only the width depends on the screen. `PRELOAD` marks this
        // request as a preload for the SDK.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(accept_width, 55.0f)
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // The optional JSON parameter controls whether this request carries `primeRit` and a load
        // sequence; if it is empty, the request is sent without them.
        String parm = slot.getParam(StringDecoder.decode(new byte[]{}, 98));
        if (!TextUtils.isEmpty(parm)) {
            try {
                JSONObject jo = new JSONObject(parm);
                int loop = jo.getInt(StringDecoder.decode(new byte[]{}, 153));
                int amount = 0;
                try {
                    // The second key is optional: if it is missing, `amount` stays 0, which always
                    // takes the apply branch below.
                    amount = jo.getInt(Decryptor.decrypt2(new byte[]{}, 129));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loop == 1) {
                    if (primeRit == null) {
                        primeRit = slot.getCodeId();
                    }
                    // Example with `amount` 3 on bidding slots: the first call moves the counter
                    // from 0 to 1 and the second from 1 to 2. On the third call 2+1<3 fails, so
                    // both values are applied and the counter resets. Non-bidding slots and
                    // `amount` 0 apply them every time.
                    if (amount != 0 && slot.isBidding() && retryCount + 1 < amount) {
                        //未达到轮询总数，只累加计数
                        retryCount++;
                    } else {
                        if (slot.isBidding()) {
                            LogUtils.debug(HeadlineAdapter.TAG, slot.getDebugInfo() + StringDecoder.decode(new byte[]{}, 138) + amount);
                        }
                        builder.setPrimeRit(primeRit);
                        // `Integer.valueOf` throws `NumberFormatException` if this parameter is
                        // missing or not numeric; the catch below only handles `JSONException`.
                        builder.setAdloadSeq(Integer.valueOf(slot.getParam(Decryptor.decrypt2(new byte[]{}, 91))));
                        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 195) + primeRit +
                                StringDecoder.decode(new byte[]{}, 200) + slot.getParam(Decryptor.decrypt2(new byte[]{}, 10)));
                        retryCount = 0;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        AdSlot adSlot = builder.build();

        TTAdSdk.getAdManager().createAdNative(
                AdManager.getSharedInstance().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 33) + code + StringDecoder.decode(new byte[]{}, 164) +
                        message);
                slot.reportLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The slot is told that loading finished before the list is checked, so an empty
                // result counts as a load followed by a load failure.
                slot.onLoaded();
                if (ads == null || ads.size() == 0) {
                    slot.reportLoadFail("", Decryptor.decrypt2(new byte[]{}, 103));
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                //加载完成上报价格
                Inspent.tjEvent(slot, "" + (slot.isBidding() ? ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 136)) : slot.getPrice()));
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 197)))) {
                    slot.putExtra(StringDecoder.decode(new byte[]{}, 25), (String) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 191)));
                }

                final TTNativeExpressAd ad1 = ads.get(0);
                // Stored so that `renderAd` or `releaseAd` can later send this same ad a win or
                // loss notice.
                BannerAdController.this.ads.put(slot.getSlotId(), ad1);
                // The mediation layer later calls one of these methods. `onFail` sends the loss
                // notice and drops the ad, and `onWin` only reports the win; rendering waits for
                // `renderAd`.
                slot.setRequestListener(new AdSlot2.AdRequestListener() {
                    @Override
                    public void onFail() {
                        LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 92));
                        ad1.loss((double) AdConfigManager.randomScaleUp((Integer) ad1.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 100))),
                                Decryptor.decrypt2(new byte[]{}, 41), null);
                        BannerAdController.this.ads.remove(slot.getSlotId());

                    }

                    @Override
                    public void onWin() {
                        LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 214));

                        slot.reportWin();
                    }
                });
                // An ad without this price entry cannot enter bidding, so it is reported as a load
                // failure, even though it is already stored and has a listener set.
                if (ad1.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 22)) == null) {
                    slot.reportLoadFail("", Decryptor.decrypt2(new byte[]{}, 224));
                    return;
                }
                // The cast assumes the SDK stored the price as an `Integer`; any other type throws
                // `ClassCastException`.
                slot.reportPrice((Integer) ad1.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 222)));
                //加载完成上报价格
                Inspent.tjEvent(slot, "" + slot.getPrice());
            }
        });
    }

    @Override
    public void renderAd(final AdSlot2 slot, final ActivityBridge bridge) {

        // Non-bidding slots have no preloaded ad, so they are loaded and rendered in one step.
        if (!slot.isBidding()) {
            loadFallbackAd(slot, bridge);
            return;
        }
        // Without a bridge activity there is nowhere to attach the view, so the slot fails before
        // the win notice is sent.
        if (bridge == null || bridge.getActivity() == null) {
            LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 15));
            slot.reportFail("", Decryptor.decrypt2(new byte[]{}, 100));

            return;
        }
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 85));
        if (AdManager.getSharedInstance().shouldSkipAd()){
            slot.reportFail("", StringDecoder.decode(new byte[]{}, 209));
            LogUtils.debug(HeadlineAdapter.TAG,Decryptor.decrypt2(new byte[]{},243));
            return;
        }

        final TTNativeExpressAd ad = ads.get(slot.getSlotId());
        // The win notice sends the ad's price after `AdConfigManager.randomScaleDown`, and it is
        // sent before the destroyed check, so a destroyed slot still sends it.
        if (ad != null && slot.isBidding())
            ad.win((double) AdConfigManager.randomScaleDown((Integer) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 108))));
        if (slot.getState() == AdSlot2.DESTROYED) {
            return;
        }
        // Depends on `loadBannerAd` having stored an ad for this slot id earlier.
        bindAdInteraction(ad, slot, bridge);
        ad.render();
    }

    /**
     * Loads and renders in one pass for non-bidding slots. It uses the same size calculation as
     * `loadBannerAd`, but without preload type, prime-rit parameters or price checks.
     */
    public void loadFallbackAd(final AdSlot2 slot, final ActivityBridge bridge) {
        Activity activity = AdSdkManager.getInstance().getActivity();
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 78) + slot.getCodeId());
        DisplayMetrics dm = AdManager.getSharedInstance().getApplication().getResources().getDisplayMetrics();
        float density = AdManager.getSharedInstance().getApplication().getResources().getDisplayMetrics().density;

        int mode = PromoManager.getInstance().getLayoutMode();

        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 55) + outSize.x);

        int dpWidth = 0;
        if (mode == 0) {
            dpWidth = (int) (outSize.x * 13 / 32);
            int dpHeight = Math.round(outSize.x / 6.4f / 2);
            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 142));
        } else {
            LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 16));
            dpWidth = outSize.x;
            int dpHeight = Math.round(outSize.x / 6.4f);
        }
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 120) + dpWidth);
        int accept_width = dpToPx(dpWidth);
        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 74) + accept_width);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(accept_width, 55.0f)
                .setImageAcceptedSize(640, 100).build();

        TTAdSdk.getAdManager().createAdNative(
                AdManager.getSharedInstance().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 78) + code + StringDecoder.decode(new byte[]{}, 177) +
                        message);
                slot.reportFail(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                slot.onLoaded();
                // Unlike `loadBannerAd`, there is no empty-list check here, so an empty result
                // throws on `get(0)`.
                TTNativeExpressAd ad = ads.get(0);
                if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 67)))) {
                    slot.putExtra(StringDecoder.decode(new byte[]{}, 17), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 31)));
                }
                //加载完成上报价格
                Inspent.tjEvent(slot, "" + (slot.isBidding() ? ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 182)) : slot.getPrice()));


                // Bridge and skip checks happen after loading, because this path loads only when
                // rendering is requested.
                if (bridge == null || bridge.getActivity() == null) {
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
                    slot.reportFail("", StringDecoder.decode(new byte[]{}, 108));
                    return;
                }
                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt2(new byte[]{}, 19));
                if (AdManager.getSharedInstance().shouldSkipAd()) {
                    slot.reportFail("", Decryptor.decrypt2(new byte[]{}, 209));
                    LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 91));
                    return;
                }
                // A slot destroyed while loading gets no bind or render, and no failure is
                // reported for it.
                if (slot.getState() == AdSlot2.DESTROYED) {
                    return;
                }
                bindAdInteraction(ad, slot, bridge);
                ad.render();

            }
        });
    }

    public static int dpToPx(float dp) {
        Activity activity = AdSdkManager.getInstance().getActivity();
        float density = activity.getResources().getDisplayMetrics().density;
        float scale = density;
        // Divides by the current activity's screen density and rounds half up by adding 0.5 before
        // truncation; for example, 1080 at density 3.0 gives 360.
        return (int) (dp / scale + 0.5f);
    }
}
