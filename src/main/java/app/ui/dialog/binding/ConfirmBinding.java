/*
 * Abstract binding for a confirm dialog with cancel and confirm text views, which subclasses
 * supply through the constructor. The two inflate overloads and bind each hand the layout to the
 * default binding component, so the concrete class comes from the data binding mapper for that
 * layout.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the confirm dialog (layout ebg): a cancel and a confirm text button. */
public abstract class ConfirmBinding extends ViewDataBinding {

    public final android.widget.TextView cancelText;
    public final android.widget.TextView confirmText;

    protected ConfirmBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView cancelText, android.widget.TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public static ConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ebg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params from the XML are not
        // applied.
        return inflateInternal(inflater, R.layout.ebg, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmBinding bind(View view) {
        // Wraps a view that is already inflated; the cast holds only when that view came from this
        // class's layout.
        return (ConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ebg);
    }
}
