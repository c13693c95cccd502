// Stand-in for the Kuaishou ad SDK's second-confirm view (outside code): the confirm dialog's content, the layout
// ksad_second_confirm_layout run by SecondConfirmPresenter over the click to confirm.
package com.kwad.components.core.confirm;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.R;

public final class SecondConfirmView extends FrameLayout {
    private final SecondConfirmPresenter presenter = new SecondConfirmPresenter();

    public SecondConfirmView(Activity activity, SecondConfirmDialog dialog, AdActionLauncher.Builder clickParams) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.ksad_second_confirm_layout, this, true);
        presenter.create(this);
        presenter.bind(new SecondConfirmBasePresenter.CallerContext(clickParams, dialog));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unbind();
        presenter.destroy();
    }
}
