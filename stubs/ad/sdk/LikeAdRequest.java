/* Stand-in for the third-party ad SDK's "apps you may like" request (no registry serves the SDK): it finds no apps. */
package ad.sdk;

import java.util.ArrayList;
import java.util.List;

import app.jalsavo.sdk.core.ad.AdInfo2;

public class LikeAdRequest {
    public void loadAd(AdDownloadManager manager) {
    }

    public void setLoadLike(boolean load) {
    }

    public List<AdInfo2> getLikeDataList() { return new ArrayList<>(); }
}
