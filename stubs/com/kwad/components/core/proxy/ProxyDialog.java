// Stand-in for the Kuaishou ad SDK's dialog base (outside code): a platform dialog over an activity whose content is
// its layout (getLayoutId) or, without one, the view it makes (createContentView); initView and onViewCreated then
// bind the content. A full-screen dialog fills the window.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return false;
    }

    public ViewGroup createContentView() {
        return null;
    }

    public void initView(View rootView) {
    }

    public void onViewCreated(View rootView) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = getLayoutId() != 0 ? LayoutInflater.from(mContext).inflate(getLayoutId(), null) : createContentView();
        setContentView(root);
        if (isFullScreen()) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initView(root);
        onViewCreated(root);
    }
}
