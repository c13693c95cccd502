// Stand-in for the Kuaishou ad SDK's reward play-card dialog (outside code): it would render the card's TK template
// over the video; the template engine is not rebuilt, so showing it reports a failed render to the card's callback.
// Releasing it ends the card and tells its dismiss listener. It is also the TK manager of the reward dialog's page and
// of the reward screen's TK cards: with no page rendered there is no web card or template-list handler, so a template
// list is kept for the page, and no back key is taken.
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.jshandler.TemplateListHandler;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.core.webview.tachikoma.TKContainerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;

import java.util.List;

public class PlayCardDialog extends TachikomaManager {
    private final DialogInterface.OnDismissListener dismissListener;
    private boolean showing;

    public PlayCardDialog(RewardPresenterContext rewardContext, long showDelayMs, Context context,
                          DialogInterface.OnDismissListener dismissListener) {
        super(showDelayMs, context);
        this.dismissListener = dismissListener;
    }

    public PlayCardDialog(RewardPresenterContext rewardContext, long showDelayMs, Context context) {
        this(rewardContext, showDelayMs, context, null);
    }

    public void show(Activity activity, AdResultData adResultData, TKContainerCallback callback) {
        showing = true;
        callback.onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
    }

    private List<AdTemplate> templateList;

    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }

    public WebCardPresenter getWebCardPresenter() {
        return null;
    }

    public TemplateListHandler getTemplateListHandler() {
        return null;
    }

    public void setTemplateList(List<AdTemplate> templates) {
        templateList = templates;
    }

    @Override
    public void release() {
        super.release();
        if (showing && dismissListener != null) {
            showing = false;
            dismissListener.onDismiss(null);
        }
    }
}
