// Stand-in for the Kuaishou ad SDK's base of a screen part that lives in a view stub (outside code): inflating takes
// the stub out of its parent (or finds the part's root when the stub was inflated before) and keeps the root.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class ViewStubPresenter {
    protected View rootView;
    protected AdTemplateProvider templateProvider;

    protected void inflateStub(ViewGroup parent, int stubId, int rootId) {
        if (rootView != null) {
            return;
        }
        View stub = parent.findViewById(stubId);
        rootView = stub instanceof ViewStub ? ((ViewStub) stub).inflate() : parent.findViewById(rootId);
    }

    public View getRootView() {
        return rootView;
    }

    public void bindData(AdTemplateProvider provider) {
        templateProvider = provider;
    }
}
