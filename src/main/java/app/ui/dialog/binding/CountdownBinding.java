/*
 * Abstract binding for a countdown dialog with a waiting panel, a countdown panel and the
 * countdown text, which subclasses pass in. The binding only holds these views; showing one panel
 * or the other is left to the caller. Both inflate overloads and bind go through the default
 * binding component, so the concrete subclass comes from the mapper registered for this layout.
 */
package app.ui.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the countdown dialog (layout ndg): a waiting panel, then a countdown panel with its text. */
public abstract class CountdownBinding extends ViewDataBinding {

    public final android.view.View waitingLayout;
    public final android.view.View countdownLayout;
    public final android.widget.TextView countdownText;

    protected CountdownBinding(Object bindingComponent, View root, int localFieldCount, android.view.View waitingLayout, android.view.View countdownLayout, android.widget.TextView countdownText) {
        super(bindingComponent, root, localFieldCount);
        this.waitingLayout = waitingLayout;
        this.countdownLayout = countdownLayout;
        this.countdownText = countdownText;
    }

    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ndg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CountdownBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are left unapplied,
        // which suits content set into a dialog.
        return inflateInternal(inflater, R.layout.ndg, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CountdownBinding bind(View view) {
        // Fails on the cast if the view was inflated from a different layout.
        return (CountdownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ndg);
    }
}
