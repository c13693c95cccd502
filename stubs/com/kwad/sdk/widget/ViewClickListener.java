// Stand-in for the Kuaishou ad SDK's listener of clicks on an ad card's views (outside code).
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
