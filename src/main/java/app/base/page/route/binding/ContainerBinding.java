package app.base.page.route.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of the single-fragment host's page (com.sylefen.SingleFragmentActivity); the routed fragment shows in the page's content. */
public abstract class ContainerBinding extends ViewDataBinding {

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
