package app.routing.service.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the tools page (layout pks): the banner ad container above the list of tools. */
public abstract class ToolsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    protected ToolsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout adContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }
}
