// Stand-in for the Kuaishou ad SDK's reward-screen card base (outside code): a card whose view a ViewStub of the
// screen holds; inflateView inflates the stub (once) and finds the card's root, bindData hands it its ad.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class BaseCardPresenter {
    protected ViewGroup rootView;
    protected CardModel model;

    protected void inflateView(ViewGroup parent, int stubId, int rootId) {
        if (rootView != null) {
            return;
        }
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
        rootView = (ViewGroup) parent.findViewById(rootId);
    }

    public void bindData(CardModel model) {
        this.model = model;
    }

    public abstract ViewGroup getRootView();
}
