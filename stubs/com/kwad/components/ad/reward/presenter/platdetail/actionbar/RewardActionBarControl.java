// Stand-in for the Kuaishou ad SDK's reward action-bar control (outside code): once the screen shows its action bar
// (the native one or the page's JS one), it keeps which and tells its listeners the bar's view.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardActionBarControl {
    public enum ShowActionBarResult {
        SHOW_NATIVE,
        SHOW_JS
    }

    private final List<ActionBarShowListener> listeners = new CopyOnWriteArrayList<>();
    private ShowActionBarResult shown;

    public void addActionBarShowListener(ActionBarShowListener listener) {
        listeners.add(listener);
    }

    public void removeActionBarShowListener(ActionBarShowListener listener) {
        listeners.remove(listener);
    }

    public void onActionBarShown(ShowActionBarResult result, View actionBar) {
        shown = result;
        for (ActionBarShowListener listener : listeners) {
            listener.onActionBarShown(result, actionBar);
        }
    }

    public boolean isJsActionBarShown() {
        return shown == ShowActionBarResult.SHOW_JS;
    }
}
