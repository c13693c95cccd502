/*
 * Shows a banner ad whose size depends on the event tracker's style. initView inflates the layout,
 * binds its views, loads the banner image and wires the close button, so it must run before
 * isAdValid, which uses closeButton. isAdValid sizes the banner and widens a layout from AdManager
 * when the banner is wider, storing the old width in originalWidth. closeAd reads originalWidth to
 * restore that width before the base close runs. The two setter overrides place a bitmap or a
 * media view inside mediaView.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.baidu.adapter.RatioFrameLayout;
import com.xxz.sjzhfd.R;

import ad.base.AdManager;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.toast.DensityUtil;
import app.config.ads.image.Constants;
import app.image.loader.ImageLoader;
import app.crypto2.Decryptor;

/**
 * des:横幅宽度超过容器宽度时加宽容器，关闭时恢复原宽度
 */
public class BannerAdView3 extends BaseAdView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 126);
    private RatioFrameLayout mediaView;
    private ImageView closeButton;
    private ImageView adImage;
    private View rootView;

    public BannerAdView3(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Zero means no width was recorded, so closeAd leaves the layout alone.
     */
    private int originalWidth;
    @Override
    public void closeAd() {
        ViewGroup viewGroup = AdManager.getSharedInstance().getLayout(StringDecoder.decode(new byte[]{}, 91));
        // A negative width such as MATCH_PARENT can be stored by isAdValid, but this check skips
        // restoring it.
        if (viewGroup!=null && originalWidth>0){
            ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
            params.width = originalWidth;
            viewGroup.setLayoutParams(params);
        }
        super.closeAd();
    }

    @Override
    public void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.wud,null);
        addView(rootView);

        mediaView = rootView.findViewById(R.id.zt6);
        closeButton = rootView.findViewById(R.id.xuo);
        LinearLayout linearLayout = rootView.findViewById(R.id.jh0);
        adImage = rootView.findViewById(R.id.lbg);

        // The icon id points at the ratio frame and the main image id at the logo row.
        container = new ViewBinder.Builder(rootView)
                .setIconImageId(R.id.zt6)
                .setMainImageId(R.id.jh0);

        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);

        ImageLoader.with(getContext()).load(Constants.TYPE_BANNER).into(adImage);

        setGGLogo(linearLayout);

        // Both the root and the media frame are handed to the base class through childViews.
        childViews.add(rootView);
        childViews.add(mediaView);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public String getAdType() {
        return Decryptor.decrypt2(new byte[]{}, 169);
    }

    @Override
    public boolean isAdValid() {
        int adMode = eventTracker.getStyle();
        // The default style gives a 50dp height, so the width is 300dp and the close button keeps
        // its layout size.
        int height = DensityUtil.dpToPx(getContext(), 50.0f);

        ViewGroup.LayoutParams params1 = closeButton.getLayoutParams();
        // Style 7 gives 80dp, so the button is 20dp and the banner 480dp; style 8 gives 100dp,
        // also a 20dp button, and a 600dp banner.
        if (adMode==7){
            height = DensityUtil.dpToPx(getContext(),80.0f);
            params1.height = height/4;
            closeButton.setLayoutParams(params1);

        }else if (adMode==8){
            height = DensityUtil.dpToPx(getContext(),100.0f);
            params1.height = height/5;
            closeButton.setLayoutParams(params1);
        }

        // The 6:1 width is applied both to this view, centred horizontally, and to adImage.
        int wd = height*6;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wd,height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(params);
        ViewGroup.LayoutParams params2 = adImage.getLayoutParams();
        params2.width = wd;
        params2.height = height;
        adImage.setLayoutParams(params2);

        ViewGroup viewGroup = AdManager.getSharedInstance().getLayout(Decryptor.decrypt2(new byte[]{}, 198));
        if (viewGroup!=null){
            ViewGroup.LayoutParams params2222 = viewGroup.getLayoutParams();
            // The layout is only widened, never narrowed; the earlier width is kept for closeAd.
            if (wd > params2222.width){
                // 记住原宽度，关闭时恢复
                originalWidth = params2222.width;
                params2222.width = wd;
                viewGroup.setLayoutParams(params2222);
            }
        }

        // The ad is always reported valid; this method is used here for its sizing side effects.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap mainBitmap) {
        // WRAP_CONTENT width with MATCH_PARENT height and FIT_CENTER lets the bitmap fill the
        // frame's height while keeping its aspect ratio.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT ,FrameLayout.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(mainBitmap);
        mediaView.addView(imageView,params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // A supplied media view fills the whole ratio frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT ,FrameLayout.LayoutParams.MATCH_PARENT);
        this.mediaView.addView(mediaView,params);
    }
}
