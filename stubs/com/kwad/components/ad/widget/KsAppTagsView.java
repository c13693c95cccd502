// Stand-in for the Kuaishou ad SDK's row of an app's tags (outside code): one text view per tag.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context) {
        this(context, null);
    }

    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAppTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setPadding(8, 2, 8, 2);
            addView(view);
        }
    }
}
