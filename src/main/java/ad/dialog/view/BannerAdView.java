package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import app.util2.LogUtils;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import adsdk.security.strings.cipher.impl.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a banner ad view whose child rectangles are placed from a JSON layout description.
 * initView creates the view tree and the ViewBinder that maps its ids. isAdValid then reads a JSON
 * string from eventTracker, sizes this view to the box that encloses every described rectangle,
 * and places each child relative to that box. It then adds the logo row and registers the child
 * views. setImageViewParams or setMediaViewParams puts the actual creative into mediaContainer.
 */
public class BannerAdView extends BaseAdView {
    /**
     * Decrypted once when the class loads and kept for the life of the class.
     */
    private static final String typeName = StringCipher.decrypt2(new byte[]{}, 18);

    /**
     * Direct child of this view, holding mediaContainer, backgroundView and titleView in that
     * order, so later children draw on top of earlier ones.
     */
    private FrameLayout rootLayout;
    /**
     * Horizontal row passed to setGGLogo, and only attached to the tree inside isAdValid.
     */
    private LinearLayout logoContainer;
    private View backgroundView;
    private TextView titleView;
    /**
     * Receives the rectangle taken from the JSON's media object, and later the banner image or
     * media view plus the logo row.
     */
    private FrameLayout mediaContainer;

    public BannerAdView(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
        // Logs the ad data passed in, through its string form.
        LogUtils.d(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 209) + adData);
    }

    @Override
    public void initView() {

        // All views are created before any is added or given an id, so the ids set below refer to
        // live instances.
        mediaContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        titleView = new TextView(getContext());
        rootLayout = new FrameLayout(getContext());
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);

        rootLayout.addView(mediaContainer);
        rootLayout.addView(backgroundView);
        rootLayout.addView(titleView);
        addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mediaContainer.setId(R.id.zt6);
        backgroundView.setId(R.id.ypo);
        titleView.setId(R.id.ry1);
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        logoContainer.setId(R.id.jh0);
        // The binder maps by id: its media view id points at titleView, its icon id at
        // mediaContainer, and its main image id at logoContainer.
        container = new ViewBinder.Builder(rootLayout)
                .setMediaViewId(R.id.ry1)
                .setIconImageId(R.id.zt6)
                .setMainImageId(R.id.jh0);

    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 18);
    }

    @Override
    public boolean isAdValid() {
        try {
            // The JSON layout comes from eventTracker as a string. A missing or malformed value
            // makes the JSONObject constructor throw, which the catch below absorbs.
            String jsonStr = eventTracker.getValue(StringCipher.decrypt2(new byte[]{}, 80));
            JSONObject jsonObject = new JSONObject(jsonStr);
            LogUtils.d(StringCipher.decrypt2(new byte[]{}, 145), StringCipher.decrypt2(new byte[]{}, 104) + jsonStr);

            JSONObject mediaObj = jsonObject.optJSONObject(StringCipher.decrypt2(new byte[]{}, 51));
            JSONArray positionArray = jsonObject.optJSONArray(StringCipher.decrypt2(new byte[]{}, 216));
            // Placement runs only when there is a media object and at least one position entry.
            // Otherwise every child keeps its default layout.
            if (positionArray != null && positionArray.length() > 0 && mediaObj != null) {

                // The first position entry describes backgroundView. The optional second entry
                // describes titleView.
                JSONObject bgObj = positionArray.optJSONObject(0);
                JSONObject tvObj = positionArray.length() > 1 ? positionArray.optJSONObject(1) : null;

                if (tvObj != null) {
                    String tvBg = tvObj.optString(StringCipher.decrypt2(new byte[]{}, 50));
                    // A colour is applied only when the string is non-empty and contains a
                    // required substring. Otherwise the transparent default set in initView
                    // remains.
                    if (!TextUtils.isEmpty(tvBg) && tvBg.contains(StringCipher.decrypt2(new byte[]{}, 57))) {
                        titleView.setBackgroundColor(Color.parseColor(tvBg));
                    }
                }

                String bgColor = bgObj.optString(StringDecoder.decode(new byte[]{}, 105));
                if (!TextUtils.isEmpty(bgColor) && bgColor.contains(StringDecoder.decode(new byte[]{}, 220))) {
                    backgroundView.setBackgroundColor(Color.parseColor(bgColor));
                }

                int bgLeft = bgObj.optInt(StringDecoder.decode(new byte[]{}, 94));
                int bgTop = bgObj.optInt(StringCipher.decrypt2(new byte[]{}, 233));
                int bgWidth = bgObj.optInt(StringDecoder.decode(new byte[]{}, 31));
                int bgHeight = bgObj.optInt(StringCipher.decrypt2(new byte[]{}, 122));
                // Right and bottom edges are derived as origin plus size. Missing keys read as 0
                // through optInt.
                int bgRight = bgLeft + bgWidth;
                int bgBottom = bgTop + bgHeight;

                int mediaWidth, mediaHeight, mediaLeft, mediaTop, mediaRight, mediaBottom;
                if (tvObj != null) {
                    mediaLeft = tvObj.optInt(StringCipher.decrypt2(new byte[]{}, 228));
                    mediaTop = tvObj.optInt(StringCipher.decrypt2(new byte[]{}, 160));
                    mediaWidth = tvObj.optInt(StringCipher.decrypt2(new byte[]{}, 212));
                    mediaHeight = tvObj.optInt(StringCipher.decrypt2(new byte[]{}, 75));
                    mediaRight = mediaLeft + mediaWidth;
                    mediaBottom = mediaTop + mediaHeight;
                } else {
                    mediaLeft = bgLeft;
                    mediaTop = bgTop;
                    mediaWidth = bgWidth;
                    mediaHeight = bgHeight;
                    mediaRight = bgRight;
                    mediaBottom = bgBottom;
                }

                int logoLeft = mediaObj.optInt(StringDecoder.decode(new byte[]{}, 111));
                int logoTop = mediaObj.optInt(StringDecoder.decode(new byte[]{}, 60));
                int logoWidth = mediaObj.optInt(StringDecoder.decode(new byte[]{}, 29));
                int logoHeight = mediaObj.optInt(StringDecoder.decode(new byte[]{}, 74));
                int logoRight = logoLeft + logoWidth;
                int logoBottom = logoTop + logoHeight;

                // The view's bounds enclose all three child rectangles; children are placed relative to them.
                int minLeft = Math.min(Math.min(bgLeft, mediaLeft), logoLeft);
                // Example: background (10,20,100×50), title (30,40,60×20) and logo (100,60,20×15)
                // give minLeft 10 and minTop 20. They also give maxRight 120 and maxBottom 75.
                int minTop = Math.min(Math.min(bgTop, mediaTop), logoTop);
                int maxRight = Math.max(Math.max(bgRight, mediaRight), logoRight);
                int maxBottom = Math.max(Math.max(bgBottom, mediaBottom), logoBottom);

                // Continuing the example, this view becomes 110×55 with a left margin of 10 and a
                // top margin of 20.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        maxRight - minLeft,
                        maxBottom - minTop
                );
                layoutParams.topMargin = minTop;
                layoutParams.leftMargin = minLeft;
                this.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(bgWidth, bgHeight);
                // Child margins are offsets inside the enclosing box. In the example the
                // background sits at (0,0), the title at (20,20) and mediaContainer at (90,40).
                bgParams.topMargin = bgTop - minTop;
                bgParams.leftMargin = bgLeft - minLeft;
                backgroundView.setLayoutParams(bgParams);

                FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
                tvParams.topMargin = mediaTop - minTop;
                tvParams.leftMargin = mediaLeft - minLeft;
                titleView.setLayoutParams(tvParams);

                FrameLayout.LayoutParams logoParamss = new FrameLayout.LayoutParams(logoWidth, logoHeight);
                logoParamss.topMargin = logoTop - minTop;
                logoParamss.leftMargin = logoLeft - minLeft;
                mediaContainer.setLayoutParams(logoParamss);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pins the logo row to the bottom-right corner of mediaContainer.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
        // Registers the children in this order whether or not placement succeeded.
        childViews.add(backgroundView);
        childViews.add(mediaContainer);
        childViews.add(titleView);
        // Reports the ad as valid regardless of the JSON outcome.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Fills mediaContainer with the bitmap, scaled to fit while keeping its aspect ratio and
        // centred. The image is added after any logo row already there, so it draws above it.
        ImageView bannerImage = new ImageView(getContext());
        bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bannerImage.setId(R.id.tla);
        bannerImage.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaContainer.addView(bannerImage, layoutParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The supplied media view fills mediaContainer and is stacked above any child added
        // earlier.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaContainer.addView(mediaView, layoutParams);
    }
}
