/*
 * Builds a small floating native-ad card: a media frame, an attribution bar along its bottom and a
 * close icon in the top-right, all inside one inner frame that initView adds as this view's child.
 * initView creates the empty containers and applies an optional transparency setting from the
 * event tracker. isAdValid then sizes and positions the card from tracker values, attaches the
 * children and fills the attribution bar through setGGLogo2. setImageViewParams and
 * setMediaViewParams put the creative into the media frame. The containers exist only after
 * initView, so it has to run before the other methods, and isAdValid before the creative is shown.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.toast.DensityUtil;
import app.util2.DeviceUtils;
import app.util2.IntPair;
import app.util2.LogUtils;
import app.ads.manager.AdSdkManager;
import app.res.ui.assets.images.Drawables;
import app.strings.security.cipher.impl.TextDecoder;
import com.velraria.info.DeviceInfo;
import com.s.j.StringDecoder;
import com.baidu.adapter.RatioFrameLayout;
import com.xxz.sjzhfd.R;

public class LogoAdView extends BaseAdView {

    private static final String tag = TextDecoder.decode(new byte[]{}, 241);
    private RatioFrameLayout mediaView;
    private LinearLayout infoBar;

    private FrameLayout container2;
    /**
     * Stays true unless initView reads a transparency setting that gives an alpha below 0.5; an
     * absent, empty or unparsable setting leaves it true.
     */
    private boolean opaque = true;

    public LogoAdView(@NonNull Context context, @NonNull NativeAdData AdData) {
        super(context, AdData);
    }

    /**
     * Reports the click against the media-view click area, passing the tapped view along.
     */
    private void handleActionClick(View view) {
        adData.reportClick(AdInfo3.ClickArea.Ids.mediaViewId, view);
    }

    /**
     * Chooses the click area from the label's visible text: each branch accepts two fixed strings
     * and reports to the layout, media or download area in turn, and text matching none of the six
     * reports nothing. The cast assumes the listener sits on a TextView, which holds for the
     * labels built in setGGLogo2.
     */
    private void handleLabelClick(View view) {
        String labelText = ((TextView) view).getText().toString();
        if (TextDecoder.decode(new byte[]{}, 110).equals(labelText) || TextDecoder.decode(new byte[]{}, 171).equals(labelText)) {
            reportDefaultClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 148).equals(labelText) || StringDecoder.decode(new byte[]{}, 180).equals(labelText)) {
            handleActionClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 116).equals(labelText) || TextDecoder.decode(new byte[]{}, 221).equals(labelText)) {
            reportDownloadClick(view);
        }
    }

    /**
     * Reports against the whole-layout click area.
     */
    private void reportDefaultClick(View view) {
        adData.reportClick(AdInfo3.ClickArea.Ids.layoutId, view);
    }

    /**
     * Reports against the download click area.
     */
    private void reportDownloadClick(View view) {
        adData.reportClick(AdInfo3.ClickArea.Ids.downloadViewId, view);
    }

    @Override
    public void initView() {
        // Only container2 is attached here; mediaView and infoBar are attached in isAdValid, so
        // calling that method or the media setters before initView fails on null fields.
        container2 = new FrameLayout(getContext());
        mediaView = new RatioFrameLayout(getContext());
        infoBar = new LinearLayout(getContext());
        infoBar.setOrientation(LinearLayout.HORIZONTAL);

        // The fixed ids let the view binder below find children by id: zt6 is the media frame and
        // jh0 the info bar.
        container2.setId(R.id.ypo);
        mediaView.setId(R.id.zt6);
        infoBar.setId(R.id.jh0);

        this.addView(container2);
        // container2 is both added as this view's child and recorded in the inherited childViews
        // list.
        childViews.add(container2);
        // The binder is keyed on container2 and maps the icon-image id to the media frame and the
        // main-image id to the info bar.
        container = new ViewBinder.Builder(container2).setIconImageId(R.id.zt6)
                .setMainImageId(R.id.jh0);

        try {
            // 获取配置值
            String alpha = eventTracker.getValue(TextDecoder.decode(new byte[]{}, 88));
            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 198) + alpha);
            // The setting is a percentage: "40" gives 0.4, so opaque becomes false and the view
            // draws at 40%; "75" gives 0.75 and opaque stays true; "0" is turned into 1, fully
            // opaque. A non-numeric value makes parseFloat throw, which the catch below logs,
            // leaving alpha and opaque unchanged.
            if (alpha != null && !alpha.isEmpty()) {
                // 转换为小数形式
                float alphaValue = Float.parseFloat(alpha) / 100f;
                // 0 视为完全不透明
                alphaValue = alphaValue == 0 ? 1 : alphaValue;
                opaque = alphaValue >= 0.5 ? true : false;
                this.setAlpha(alphaValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 202);
    }

    @Override
    public boolean isAdValid() {
        // All four values are read as integers, and a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException, which is not caught in this method.
        int infoX = Integer.parseInt(eventTracker.getValue(TextDecoder.decode(new byte[]{}, 124)));
        int infoY = Integer.parseInt(eventTracker.getValue(TextDecoder.decode(new byte[]{}, 45)));
        int width = Integer.parseInt(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 233)));
        int height = Integer.parseInt(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 255)));
        // margin (2dp) insets the card's parts, and logoSize (15dp) is the close icon's edge.
        int margin = DensityUtil.dp(getContext(), 2);
        int logoSize = DensityUtil.dp(getContext(), 15);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 227) + infoX + TextDecoder.decode(new byte[]{}, 65) + infoY + TextDecoder.decode(new byte[]{}, 126) + width + StringDecoder.decode(new byte[]{}, 181) + height);
        // For every slot type except the two named here, width is converted from dp to pixels
        // minus both margins, height is fixed at 6/5 of that width minus both margins, and
        // infoX/infoY are read as screen percentages for the card's centre and turned into a
        // top-left corner. For the two excluded types the tracker numbers are used unchanged as
        // pixel sizes and offsets.
        if (eventTracker != null && !TextUtils.equals(eventTracker.getSlotType(), TextDecoder.decode(new byte[]{}, 121)) && !TextUtils.equals(eventTracker.getSlotType(), StringDecoder.decode(new byte[]{}, 213))){
            /*计算宽度*/
            width = DensityUtil.dp(getContext(), width) - margin * 2;
            /*计算高度*/
            height = (int) (width * 6.0f / 5.0f) - margin * 2;
            /*计算坐标*/
            IntPair point = DeviceUtils.getScreenSize(AdSdkManager.getInstance().getContext());
            // Example at density 3: width 100 becomes 300 - 12 = 288 px and height (int) 345.6 -
            // 12 = 333; on a 1080-wide screen infoX 50 gives (int)(540 - 144) = 396.
            int windowWidth = point.getFirst();
            int windowHeight = point.getSecond();
            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 189), TextDecoder.decode(new byte[]{}, 176) + windowWidth + TextDecoder.decode(new byte[]{}, 59) + windowHeight);
            /*格式坐标*/
            infoX = (int) (windowWidth / 100f * infoX - width / 2f);
            infoY = (int) (windowHeight / 100f * infoY - height / 2f);
            /*调整坐标*/
            if (infoX < 0) {
                infoX = 0;
            } else if (infoX > windowWidth - width) {
                infoX = windowWidth - width;
            }
            // Clamping keeps the card on screen: with a 2340-high window and height 333, infoY 100
            // gives 2340 - 166.5, cast to 2173, which is cut to 2340 - 333 = 2007, while a
            // negative result becomes 0. The x axis is clamped the same way.
            if (infoY < 0) {
                infoY = 0;
            } else if (infoY > windowHeight - height) {
                infoY = windowHeight - height;
            }
        }
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 192) + infoX + StringDecoder.decode(new byte[]{}, 41) + infoY + StringDecoder.decode(new byte[]{}, 78) + width + TextDecoder.decode(new byte[]{}, 201) + height);
        /*添加广告*/
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(width, height);
        lp2.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        lp2.setMargins(margin, margin, margin, margin);
        // Because the children are attached here, this method can run only once per instance: a
        // second call re-adds views that already have a parent, which Android rejects with
        // IllegalStateException.
        container2.addView(mediaView);
        FrameLayout.LayoutParams adInfo_lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adInfo_lp2.gravity = Gravity.BOTTOM;
        container2.addView(infoBar, adInfo_lp2);
        // setGGLogo2 fills infoBar after it is attached; it catches its own errors, so a failure
        // there leaves the bar empty without changing the result.
        setGGLogo2(infoBar);
        ImageView closeImg = new ImageView(getContext());
        closeImg.setImageResource(Drawables.closeIcon);
        FrameLayout.LayoutParams ff1 = new FrameLayout.LayoutParams(logoSize, logoSize);
        ff1.gravity = Gravity.RIGHT | Gravity.TOP;
        ff1.setMargins(margin, margin, margin, margin);
        // The close icon is a logoSize square in container2's top-right corner, inset by margin,
        // and tapping it calls closeAd.
        container2.addView(closeImg, ff1);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        // The outer size adds both margins back to each dimension, and leftMargin/topMargin place
        // the card at the computed corner of its FrameLayout parent.
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(width + margin * 2, height + margin * 2);
        lp1.topMargin = infoY;
        lp1.leftMargin = infoX;
        this.setLayoutParams(lp1);
        this.setBackgroundColor(Color.WHITE);
        // Reports the ad as valid whenever layout finishes; problems surface only as exceptions
        // from the parsing above.
        return true;
    }

    /**
     * Builds a vertical attribution column inside the given bar. It stops early when adData is
     * null or when the tracker's slot name, lowercased, contains a fixed marker. With a brand it
     * adds label texts followed by a brand label; without one it adds the ad's logo bitmap, or a
     * fixed text badge when there is no bitmap, then a source label if the source is non-empty.
     * The column is attached to the bar only as the last step, so any exception leaves the bar
     * untouched.
     */
    public void setGGLogo2(LinearLayout linearLayout)
    {
        try
        {
            if (eventTracker != null)
            {
                // A null slot name throws here and is caught by the handler at the end, so nothing
                // is added.
                if (eventTracker.getSlotName().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 17)))
                {
                    return;
                }
            }

            if (adData == null)
            {
                return;
            }

            boolean hasAdvertiser = !TextUtils.isEmpty(adData.getBrand());
            String source = adData.getSource();
            boolean hasSource = !TextUtils.isEmpty(source);

            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 150)+!hasAdvertiser);
            if (hasAdvertiser)
            {
                LinearLayout lyl = new LinearLayout(getContext());
                lyl.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                String model = DeviceInfo.getDeviceIdentifier();
                LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 84) + model);
                String[] names;
                if (!TextUtils.isEmpty(model) && model.contains(StringDecoder.decode(new byte[]{}, 90)))
                {
                    names = new String[]{};
                }
                else
                {
                    names = new String[]{};
                }

                for (int i = 0; i < names.length; i++)
                {
                    TextView ll = new TextView(getContext());
                    ll.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 192)));
                    ll.setText(names[i]);
                    ll.setPadding(DensityUtil.dp(getContext(), 5), 0, DensityUtil.dp(getContext(), 5), 0);
                    ll.setGravity(Gravity.CENTER);
                    ll.setTextColor(Color.WHITE);
                    // Text is 8sp on devices whose identifier contains a fixed substring,
                    // otherwise 10sp.
                    ll.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.contains(StringDecoder.decode(new byte[]{}, 63)) ? 8 : 10);
                    ll.setSingleLine(true);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Labels after the first get a 3dp top gap unless their text equals one fixed
                    // string.
                    if (i > 0 && !names[i].equals(TextDecoder.decode(new byte[]{}, 58)))
                    {
                        llp.topMargin = DensityUtil.dp(getContext(), 3);
                    }
                    lyl.addView(ll, llp);
                    // Each label forwards its clicks to handleLabelClick, which picks the click
                    // area from the label text.
                    ll.setOnClickListener((OnClickListener) view -> handleLabelClick(view));
                }

                TextView ll = new TextView(getContext());
                // The brand label takes id ico, the same id the source label uses in the other
                // branch; the branches exclude each other, so a column holds at most one view with
                // that id.
                ll.setId(R.id.ico);
                ll.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 148)));
                ll.setText(adData.getBrand());
                ll.setPadding(DensityUtil.dp(getContext(), 5), 0, DensityUtil.dp(getContext(), 5), 0);
                ll.setGravity(Gravity.CENTER);
                ll.setTextColor(Color.WHITE);
                ll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                ll.setSingleLine(true);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.topMargin = DensityUtil.dp(getContext(), 3);
                lyl.addView(ll, llp);

                linearLayout.addView(lyl, lp);
            }
            else
            {
                LinearLayout lyl = new LinearLayout(getContext());
                lyl.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                int height = DensityUtil.dp(getContext(), 15);
                if (adData.getBitmap() != null)
                {
                    ImageView iv_logo = new ImageView(getContext());
                    // The logo is scaled to 15dp height with its aspect ratio kept: a 200×50
                    // bitmap at density 3 (height 45 px) gets width (int)(4.0 × 45) = 180.
                    int width = (int) ((float) adData.getBitmap().getWidth() / adData.getBitmap().getHeight() * height);
                    //设置ImageView要显示的图片
                    iv_logo.setImageBitmap(adData.getBitmap());
                    iv_logo.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    iv_logo.setId(R.id.yll);
                    lyl.addView(iv_logo);
                }
                else
                {
                    // Without a bitmap, a fixed text badge 30dp wide and 15dp high takes the
                    // logo's place and its id yll.
                    TextView ll = new TextView(getContext());
                    ll.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 2)));
                    ll.setText(StringDecoder.decode(new byte[]{}, 180));
                    ll.setPadding(DensityUtil.dp(getContext(), 5), 0, DensityUtil.dp(getContext(), 5), 0);
                    ll.setGravity(Gravity.CENTER);
                    ll.setTextColor(Color.WHITE);
                    ll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    ll.setSingleLine(true);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp(getContext(), 30), height));
                    ll.setId(R.id.yll);
                    lyl.addView(ll);
                }

                if (hasSource)
                {
                    TextView ll = new TextView(getContext());
                    ll.setId(R.id.ico);
                    ll.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 191)));
                    ll.setText(source);
                    ll.setPadding(DensityUtil.dp(getContext(), 5), 0, DensityUtil.dp(getContext(), 5), 0);
                    ll.setGravity(Gravity.CENTER);
                    ll.setTextColor(Color.WHITE);
                    ll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    ll.setSingleLine(true);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.topMargin = DensityUtil.dp(getContext(), 3);
                    lyl.addView(ll, llp);
                }

                linearLayout.addView(lyl, lp);
            }

        }
        catch (Throwable e)
        {
            // Catching Throwable also covers an invalid color string from Color.parseColor; the
            // error is printed and logged, not rethrown.
            e.printStackTrace();
            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 246), TextDecoder.decode(new byte[]{}, 189) + e);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bm) {
        // Wraps a static creative in an ImageView that fills the media frame, scaled to fit inside
        // it with its aspect ratio kept (FIT_CENTER).
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageBitmap(bm);
        mediaView.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View view) {
        // Each call adds another full-size child to the media frame, so repeated calls stack views
        // on top of one another.
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
