// Stand-in for the Kuaishou ad SDK's title-bar helper (outside code): puts a title bar (back button, title) at the top
// of a page's root view and hands its clicks to a ClickListener.
package com.kwad.components.core.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarHelper {
    private final LinearLayout titleBar;
    private final TextView backView;
    private final TextView titleView;

    public TitleBarHelper(View rootView) {
        titleBar = new LinearLayout(rootView.getContext());
        backView = new TextView(rootView.getContext());
        backView.setText("返回");
        titleView = new TextView(rootView.getContext());
        titleBar.addView(backView);
        titleBar.addView(titleView);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(titleBar, 0);
        }
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        titleView.setText(titleInfo.title);
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(final ClickListener listener) {
        titleView.setOnClickListener(listener::onTitleClick);
        backView.setOnClickListener(listener::onBackClick);
    }

    public View getTitleBar() {
        return titleBar;
    }

    public interface ClickListener {
        void onTitleClick(View view);

        void onBackClick(View view);
    }
}
