/*
 * Receives click, show and render events for one rendered express ad and passes them to its slot.
 * Once rendering succeeds, it records the rendered size in the ad data and installs the
 * view-registration and close handlers. It then either shows the ad at once or, for a bidding
 * slot, sets the bid price and leaves the showing to a WinLossListener. It holds the LoadListener,
 * which gives access to the slot and the controller's ad map, along with the ad and its
 * NativeAdData, and passes itself to each handler it creates.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velraria.info.HeadlineAdapter;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class InteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final LoadListener loadListener;
    public final NativeAdData data;
    public final TTNativeExpressAd ad;

    public InteractionListener(LoadListener loadListener, NativeAdData data, TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.data = data;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
        loadListener.slot.markClicked();
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 148));
    }

    @Override
    public void onAdShow(View view, int i) {
        loadListener.slot.markShown();
        Inspent.tjShowEvent(loadListener.slot);
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 158));
    }

    @Override
    public void onRenderFail(View view, String errorMsg, int code) {
        // Render failure reuses the slot's failure report, with the SDK error code converted to a
        // string.
        loadListener.slot.reportFailure(String.valueOf(code), errorMsg);
        LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 223));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 61) + width + Decryptor.decrypt2(new byte[]{}, 77) + height);
        // The rendered width and height are written as strings into the result extras before the
        // view is handed to the ad data.
        HashMap<String, String> extras = data.getResults().getExtras();
        extras.put(Decryptor.decrypt2(new byte[]{}, 60), String.valueOf(width));
        extras.put(Decryptor.decrypt2(new byte[]{}, 115), String.valueOf(height));
        data.setMediaView(view);
        data.setRegisterViewListener(new AdViewRegistrar(this));
        loadListener.slot.setCloseListener(new CloseListener(this));

        // A media extra value is copied into the slot extras only when a non-empty String is
        // present; the cast fails if the value is of another type.
        if(ad != null && ad.getMediaExtraInfo() != null) {
            Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();
            Object obj = mediaExtraInfo.get(Decryptor.decrypt2(new byte[]{}, 62));
            if (!TextUtils.isEmpty((String) obj)) {

                loadListener.slot.putExtra(Decryptor.decrypt2(new byte[]{}, 250), (String) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, 98)));
            }
        }

        // Non-bidding slots show right away. Bidding slots only report a price here and are shown
        // later in WinLossListener.onWin.
        if (loadListener.slot.isBidding()) {
            if (ad == null) {
                loadListener.slot.reportFailure("", StringDecoder.decode(new byte[]{}, 99));
            } else {
                loadListener.slot.setRequestListener(new WinLossListener(this));
                // Without a price entry in the media extra info, the bid is reported as a failure
                // instead of a price.
                if (ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 76)) != null) {
                    loadListener.slot.setAdPrice((Integer) ad.getMediaExtraInfo().get(Decryptor.decrypt2(new byte[]{}, 175)));
                } else {
                    loadListener.slot.reportFailure("", Decryptor.decrypt2(new byte[]{}, 147));
                }
            }
        } else {
            loadListener.slot.showNativeAd(data);
        }
    }
}
