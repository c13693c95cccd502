package app.routing.service.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of one row of the tools list (layout dlg): its card and the two lines of text. */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount,
            View container, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
