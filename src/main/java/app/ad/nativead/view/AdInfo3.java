package app.ad.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.AdSlot2;

/**
 * A native ad's content (title, text, images, icon, media view, extras) for one ad slot, with the
 * listeners the ad network adapters and the views register on it.
 */
public abstract class AdInfo3 {

    /** Registers the ad's views with the network, through a view binder. */
    public interface AdRegisterCallback {
        void registerAd(ViewBinder viewBinder, List<View> views, FrameLayout.LayoutParams layoutParams);
    }

    /** Registers the ad's container and clickable views with the network. */
    public interface RegisterListener {
        void registerAd(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Download progress of the app an ad offers. */
    public interface DownloadListener2 {
        default void onStart() {}
        default void onProgress(int progress) {}
        default void onFinish() {}
        default void onFail(int code, String msg) {}
        default void onDownloadStart() {}
        default void onDownloadProgress(int progress) {}
        default void onDownloadFinished() {}
        default void onDownloadFailed(int code, String msg) {}
        default void onFinished() {}
        default void onFailed(int code, String msg) {}
        default void onInstalled() {}
    }

    /** Playback of the ad's video. */
    public interface MediaListener {
        void onVideoLoad();
        void onVideoError(int code, String msg);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onVideoAdComplete();
        void onProgressUpdate(long current, long duration);
    }

    /** Clicks on the parts of the ad's view. */
    public interface RegisterViewClickListener {
        enum ClickType { PRIMARY, SECONDARY, TERTIARY }

        enum events { feedback, privacy, permission }

        void onClick(Object which, View view);
    }

    /** The clickable areas of an ad's view. */
    public static class ClickArea {
        public enum Ids { layoutId, mediaViewId, downloadViewId }
    }

    protected final Context mContext;
    protected AdSlot2 mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected View mediaView;
    protected Object data;
    protected HashMap extInfo = new HashMap();
    protected List<String> mImageList = new ArrayList<>();
    protected DownloadListener2 mDownloadListener;
    protected MediaListener mMediaListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected AdRegisterCallback mRegisterViewListener;
    protected RegisterListener mRegisterListener;

    public AdInfo3(Context context, AdSlot2 param) {
        mContext = context;
        mADParam = param;
    }

    public AdSlot2 getSlot() {
        return mADParam;
    }

    public AdSlot2 getResults() {
        return mADParam;
    }

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getButtonText();

    public abstract View getMediaView();

    public AdSlot2 getAdInfo() {
        return mADParam;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    /** The view the network made for the ad, if it made one. */
    public View getAdView() {
        return mediaView;
    }

    public void setRegisterViewListener(AdRegisterCallback listener) {
        mRegisterViewListener = listener;
    }

    /** Hands the ad's container and clickable views to the network through the register listener. */
    public void registerViews(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(adView, clickViews, layoutParams);
        }
    }

    public Bitmap getBitmap() {
        return mLogoBitmap;
    }

    /** The ad's image once loaded (kept by {@link #setBitmap}). */
    public Bitmap getImage() {
        return mLogoBitmap;
    }

    /** The image shown when the ad has no image list: its icon. */
    public String getFallbackImageUrl() {
        return mIconUrl;
    }

    /** The network's name shown beside the ad; none is given by the networks of this build. */
    public String getBrand() {
        return null;
    }

    /** Where the ad comes from, shown beside it; none is given by the networks of this build. */
    public String getSource() {
        return null;
    }

    /** Tells the network which part of the ad's view was clicked. */
    public void reportClick(Object which, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(which, view);
        }
    }

    public void setDownloadListener(DownloadListener2 listener) {
        mDownloadListener = listener;
    }

    /** Hands the ad's views, found through the view binder, to the network. */
    public void addToFrame(ViewBinder viewBinder, List<View> views, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(viewBinder, views, layoutParams);
        }
    }

    /** Hands the ad's container and clickable views to the network. */
    public void addToGroup(ViewGroup adView, List<View> views, ViewGroup.LayoutParams layoutParams) {
        registerViews(adView, views, layoutParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) layoutParams : new FrameLayout.LayoutParams(layoutParams));
    }

    public void setBitmap(Bitmap bitmap) {
        mLogoBitmap = bitmap;
    }

    /** The ad's own text content, the image load under way and the load status (none by default). */
    public String getContent() {
        return null;
    }

    public Object getLoadingTask() {
        return null;
    }

    public String getStatus() {
        return null;
    }

    /** The name, and a summary, of the app a download ad offers; none is given by the networks of this build. */
    public String getAppName() {
        return null;
    }

    public String getSummary() {
        return null;
    }

    /** The ad's creative type (image, group image, video); none is given by the networks of this build. */
    public String getCreativeType() {
        return null;
    }
}
