/*
 * Reuses all of RewardTkBasePresenter's container, prefetch and JS bridge handling, changing only
 * the reader scene string and using the ad's extra template id instead of the reward one.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.strings.codec.StringDecoder;

public class RewardTkDerivedPresenter extends RewardTkBasePresenter {

    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 234);
    }

    @Override
    public String getTkTemplateId() {
        return AdTemplateIdHelper.getExtraTemplateId(((AdPresenterModel) this.presenterContext).mAdTemplate);
    }
}
