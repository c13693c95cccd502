package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of a page that only holds a frame for other content (layout frs). */
public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final ConstraintLayout overlayFrame;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame,
            ConstraintLayout overlayFrame) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
    }
}
