/* Stand-in for the third-party ad SDK's native ad (no registry serves the SDK): one advertised app with what a native ad view shows. */
package ad.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.util.ArrayList;
import java.util.List;

import app.jalsavo.sdk.core.ad.AdInfo2;

public class NativeAdData extends AdInfo2 {
    private String buttonDesc = "";
    private String renderType = "";
    private int type;
    private Bitmap logo;
    private final List<String> imgList = new ArrayList<>();

    public NativeAdData(Context context) {
        super(context);
    }

    public String getButtonDesc() { return buttonDesc; }

    public String getRenderType() { return renderType; }

    /** 1 for an app-download ad. */
    public int getType() { return type; }

    public Bitmap getLogo() { return logo; }

    public List<String> getImgList() { return imgList; }

    public MediaView getMediaView() { return null; }

    public void setVideoListener(AdDownloadManager.VideoListener listener) {
    }

    public void registerView(ViewGroup parent, List<View> clickViews, AdDownloadManager.InteractionListener listener) {
    }

    public void destroyAd(boolean keepView) {
    }
}
