/*
 * Builds Android views for native ads and records ad sizes into the ad's parameter map.
 * handleExtraInfo reads a nested map from the unified ad's extra info. When that map holds a URL
 * string, it calls createAdView, which inflates adLayout, puts the view from createImageView into
 * the layout's frame and shows the URL in the layout's UrlImageView; the result becomes the ad's
 * media view. reportPictureSize and reportExpressSize convert pixel sizes to dp and put them into
 * the ad's params. Each method logs and returns early on null arguments or unusable values, and
 * each view is created with the application context from AdSdkManager.
 */
package app.ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velraria.info.UrlImageView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.s.j.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.crypto2.Decryptor;
import app.ad.nativead.view.NativeAdData;
import app.ads.manager.AdSdkManager;
import app.toast.DensityUtil;
import app.util2.LogUtils;

public class AdViewHelper {


    /**
     * Leaves the media view unchanged and only logs when an argument is null, extraInfo is null,
     * the nested value is not a Map, or its URL entry is not a String.
     */
    public static void handleExtraInfo(NativeAdData nativeAdData, NativeUnifiedADData nativeUnifiedADData) {
        String msg = "";
        String tagMsg = "";
        if (nativeAdData == null || nativeUnifiedADData == null) {
            // String concatenation turns a null argument into the text null rather than throwing,
            // so the log shows which argument was missing.
            msg = StringDecoder.decode(new byte[]{}, 59) + nativeAdData + StringDecoder.decode(new byte[]{}, 228) + nativeUnifiedADData;
            tagMsg = Decryptor.decrypt(new byte[]{}, 114);
            LogUtils.debugTagged(tagMsg,msg);
            return;
        }

        Map<String, Object> extraInfo = nativeUnifiedADData.getExtraInfo();
        if (extraInfo == null) {
            tagMsg = Decryptor.decrypt(new byte[]{}, 222);
            msg = Decryptor.decrypt(new byte[]{}, 125);
            LogUtils.debugTagged(tagMsg,msg);
            return;
        }

        Object object = extraInfo.get(Decryptor.decrypt(new byte[]{}, 182));
        // instanceof is false for null, so a missing entry takes this logging branch too.
        if(!(object instanceof Map)) {
            msg = StringDecoder.decode(new byte[]{}, 183) + object;
            tagMsg = StringDecoder.decode(new byte[]{}, 39);
        } else {
            Map<String, Object> nativeInfo = (Map<String, Object>)object;
            Object urlObj = nativeInfo.get(StringDecoder.decode(new byte[]{}, 78));
            if(!(urlObj instanceof String)) {
                msg = Decryptor.decrypt(new byte[]{}, 243) + urlObj;
                tagMsg = StringDecoder.decode(new byte[]{}, 38);
            } else {
                // Only a stored value of 2 counts as video and is passed on as type 1; any other
                // value becomes 0, so 2 gives createAdView(..., 1) and 1 gives createAdView(...,
                // 0).
                boolean isVideo = (int)nativeInfo.get(Decryptor.decrypt(new byte[]{}, 125)) == 2;
                String url = (String) urlObj;

                View adView = createAdView(nativeAdData, url, isVideo ? 1 : 0);
                nativeAdData.setMediaView(adView);
                // Returning here keeps the shared log below for the two wrong-type branches only.
                return;
            }
        }

        LogUtils.debugTagged(tagMsg,msg);
    }

    /**
     * Returns the existing media view if one is set; otherwise it builds a UrlImageView from one
     * image URL. A non-empty list gives a random index in [0, size), so size 3 yields 0, 1 or 2. A
     * null or empty list falls back to getImageUrl. The new view is returned but not stored as the
     * media view, so each call builds a fresh one.
     */
    public static View createImageView(NativeAdData nativeAdData) {

        View view = nativeAdData.getMediaView();
        if(view != null) {
            return view;
        }

        String url;
        List<String> urls = nativeAdData.getImageUrls();
        if(urls == null || urls.isEmpty()) {
            url = nativeAdData.getImageUrl();
        } else {
            int index = new Random().nextInt(urls.size());
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 15), Decryptor.decrypt(new byte[]{}, 60) + urls.size() + StringDecoder.decode(new byte[]{}, 46) + index);
            url = urls.get(index);
        }

        UrlImageView imageView = new UrlImageView(AdSdkManager.getInstance().getApplication());
        view = imageView;
        // FIT_XY stretches the image to fill the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageUrl(url);
        return view;
    }

    /**
     * Stores the unified ad's picture width and height, converted from px to dp, in the ad's
     * params under two keys. A null argument stops it, and so does any dimension that is not
     * positive; for example, 0 by 480 is logged and nothing is written.
     */
    public static void reportPictureSize(NativeAdData nativeAdData, NativeUnifiedADData nativeUnifiedADData) {
        String msg = "";
        if (nativeAdData == null || nativeUnifiedADData == null) {
            msg = StringDecoder.decode(new byte[]{}, 223);
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 41), msg);
            return;
        }

        int picWidth = nativeUnifiedADData.getPictureWidth();
        int picHeight = nativeUnifiedADData.getPictureHeight();

        if(!(picWidth > 0 && picHeight > 0)) {
            msg = Decryptor.decrypt(new byte[]{}, 108) + picWidth + StringDecoder.decode(new byte[]{}, 64) + picHeight;
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 83), msg);
            return;
        }

        HashMap<String, String> params = nativeAdData.getAdInfo().getParams();
        // A null params map skips both writes, but the success log below still runs.
        if(params != null) {
            String width = String.valueOf(DensityUtil.pxToDp(AdSdkManager.getInstance().getApplication(), picWidth));
            params.put(Decryptor.decrypt(new byte[]{}, 45), width);
            String height = String.valueOf(DensityUtil.pxToDp(AdSdkManager.getInstance().getApplication(), picHeight));
            params.put(Decryptor.decrypt(new byte[]{}, 41), height);
        }

        msg = Decryptor.decrypt(new byte[]{}, 249) + picWidth + StringDecoder.decode(new byte[]{}, 157) + picHeight;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 232), msg);
        return;
    }

    /**
     * Inflates adLayout with no parent, so the caller must attach the returned root. Both view ids
     * must exist in that layout, because the lookups are used without null checks.
     */
    public static View createAdView(NativeAdData nativeAdData, String imageUrl, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(AdSdkManager.getInstance().getApplication());
        View view = layoutInflater.inflate(LayoutIds.adLayout, null);

        FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.frameLayout);
        UrlImageView urlImageView = (UrlImageView) view.findViewById(ViewIds.imageView);

        View ad = createImageView(nativeAdData);
        frameLayout.addView(ad);     // ad

        urlImageView.setImageType(type);
        urlImageView.setImageUrl(imageUrl);

        return view;
    }

    /**
     * Measures the express ad's first child from its layout params, adds its margins and stores
     * the result in dp in the ad's params.
     */
    public static void reportExpressSize(NativeAdData nativeAdData, NativeExpressADView nativeExpressADView) {
        String msg = "";
        if (nativeAdData == null || nativeExpressADView == null) {
            msg = StringDecoder.decode(new byte[]{}, 109);
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 15), msg);
            return;
        }

        // With no child there is nothing to measure, so it logs and returns.
        if(nativeExpressADView.getChildCount() <= 0) {
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 141));
            return;
        }

        View child = nativeExpressADView.getChildAt(0);
        // The cast requires the child's layout params to be FrameLayout.LayoutParams; any other
        // type throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

        int adWidth = lp.width;
        int adHeight = lp.height;

        // This rejects zero and also the negative MATCH_PARENT (-1) and WRAP_CONTENT (-2) values,
        // since only explicit pixel sizes can be reported.
        if(!(adWidth > 0 && adHeight > 0)) {
            msg = StringDecoder.decode(new byte[]{}, 221) + adWidth + Decryptor.decrypt(new byte[]{}, 165) + adHeight;
            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 51), msg);
            return;
        }

        // Margins are added only after the check. For example, width 300 with left and right
        // margins of 10 gives 320 px before dp conversion.
        adWidth = adWidth + lp.leftMargin + lp.rightMargin;
        adHeight = adHeight + lp.topMargin + lp.bottomMargin;

        HashMap<String, String> params = nativeAdData.getAdInfo().getParams();
        if(params != null) {
            String width = String.valueOf(DensityUtil.pxToDp(AdSdkManager.getInstance().getApplication(), adWidth));
            params.put(Decryptor.decrypt(new byte[]{}, 209), width);
            String height = String.valueOf(DensityUtil.pxToDp(AdSdkManager.getInstance().getApplication(), adHeight));
            params.put(Decryptor.decrypt(new byte[]{}, 130), height);
        }

        msg = Decryptor.decrypt(new byte[]{}, 30) + adWidth + StringDecoder.decode(new byte[]{}, 7) + adHeight;
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 33), msg);
        return;

    }
}
