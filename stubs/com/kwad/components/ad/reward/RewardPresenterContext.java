// Stand-in for the Kuaishou ad SDK's reward-video screen context (outside code; the SDK's presenter framework is not
// in the app): only the members the reward code in the build reads and writes: the ad shown (AdPresenterModel), the
// screen's context and root view, a click on the ad (its action launched), the ad answer it came in, the playable
// ad's controller, the anti-fraud result the page reports, and whether the reward status is locked.
package com.kwad.components.ad.reward;

import android.content.Context;
import android.view.ViewGroup;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.AdPresenterModel;

public class RewardPresenterContext extends AdPresenterModel {
    public Context mContext;
    public ViewGroup mRootContainer;
    public AdResultData mAdResultData;
    public PlayableController playable;
    public int fraudStatus;
    public int fraudCode;
    private boolean statusLocked;

    public boolean isStatusLocked() {
        return statusLocked;
    }

    public void setStatusLocked(boolean statusLocked) {
        this.statusLocked = statusLocked;
    }

    public void performAdClick(int clickType, Context context, int clickSource, int clickArea) {
        AdActionLauncher.launch(new AdActionLauncher.Builder(context).setAdTemplate(mAdTemplate).setClickSource(clickSource));
    }
}
