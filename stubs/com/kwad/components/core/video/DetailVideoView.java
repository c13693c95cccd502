// Stand-in for the Kuaishou ad SDK's video view of an ad screen (outside code): the video's texture, placed in the
// view by its gravity.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    private final TextureView textureView;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateTextureViewGravity(int gravity) {
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.gravity = gravity;
        textureView.setLayoutParams(params);
    }
}
