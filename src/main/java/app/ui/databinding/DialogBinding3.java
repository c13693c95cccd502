/*
 * Abstract binding for the detail layout dp_; its concrete form, DetailBinding, passes in the
 * toolbar and frame found in the tree. The static methods inflate or bind that layout with the
 * app's default binding component and cast the result to this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the detail dialog (layout dp_): a toolbar over a frame that holds the detail page. */
public abstract class DialogBinding3 extends ViewDataBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.FrameLayout container;

    protected DialogBinding3(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }

    public static DialogBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dp_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBinding3 inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dp_, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBinding3 bind(View view) {
        // Expects a view inflated from dp_, and the framework returns the binding its mapper
        // builds for that layout.
        return (DialogBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dp_);
    }
}
