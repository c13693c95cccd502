/*
 * Holds the data for one native ad: title, description, button text, images, icon, logo, media
 * view, package name, extra info, a free-form data object and several listeners. All of these live
 * in fields inherited from AdInfo3 and are read and written through plain accessors here. The
 * constructor only forwards the context and the AdSlot2 to AdInfo3. Images are the one collection:
 * they are appended, never replaced, so the list grows with each add call.
 */
package app.ad.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.base.AdSlot2;

public class NativeAdData extends AdInfo3 {

    /**
     * NativeAdData 构造器
     *
     * @param context
     * @param param
     */
    public NativeAdData(Context context, AdSlot2 param) {
        super(context, param);
    }

    /**
     * 设机安装包名
     *
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public DownloadListener2 getDownloadListener() {
        return mDownloadListener;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    public void setRegisterViewClickListener(RegisterViewClickListener registerViewClickListener) {
        mRegisterViewClickListener = registerViewClickListener;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public AdSlot2 getAdParams() {
        // Returns the inherited mADParam field as it stands; this class never assigns it.
        return mADParam;
    }

    /**
     * 获取广告的 extInfo
     *
     * @return extInfo
     */
    public HashMap getExtInfo() {
        // Returns the stored map itself, not a copy, so changes the caller makes to it are visible
        // through this object.
        return extInfo;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setData(Object data) {
        // Accepts any object and does no type check, so callers of getData must cast to whatever
        // type was stored.
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setExtInfo(HashMap extInfo) {
        // Keeps a reference to the caller's map rather than a copy, and null is stored as given.
        this.extInfo = extInfo;
    }

    public void setButtonText(String text) {
        mButtonText = text;
    }

    public void addImage(String image) {
        // Appends to the end, so repeated calls build up the list in call order and keep
        // duplicates.
        mImageList.add(image);
    }
    
    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        mLogoBitmap = logoBitmap;
    }

    public void setRegisterViewListener2(AdRegisterCallback registerViewListener) {
        // Stores the callback in mRegisterViewListener, a separate field from mRegisterListener,
        // which setRegisterListener sets.
        mRegisterViewListener = registerViewListener;
    }

    public void setRegisterListener(RegisterListener registerListener) {
        mRegisterListener = registerListener;
    }

    /**
     * 设置广告类型
     *
     * @param adType 广告类型字符串
     */
    public void setRenderType(String adType) {
        // Stores the string unchanged in renderType, with no parsing or validation of its value.
        this.renderType = adType;
    }

    public void addImageList(List<String> mImageList) {
        // Adds every entry of the given list after any existing images. The parameter shadows the
        // field, which is why this.mImageList is needed to reach the field.
        this.mImageList.addAll(mImageList);
    }

}
