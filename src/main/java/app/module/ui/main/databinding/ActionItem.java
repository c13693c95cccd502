/*
 * Typed handle on the font-size choice row: five views passed in by the subclass, plus static
 * helpers that inflate or bind layout ucz through the default DataBindingComponent.
 * inflate(inflater) makes a detached row. The three-argument form lets a parent supply layout
 * params and decide whether to attach. bind wraps a view already inflated from the same layout.
 */
package app.module.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of one font-size choice (layout ucz): a sample label, title and subtitle in that size, and the check mark of the chosen one. */
public abstract class ActionItem extends ViewDataBinding {

    public final android.view.View row;
    public final android.widget.TextView label;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.view.View checkMark;

    protected ActionItem(Object bindingComponent, View root, int localFieldCount, android.view.View row, android.widget.TextView label, android.widget.TextView title, android.widget.TextView subtitle, android.view.View checkMark) {
        super(bindingComponent, root, localFieldCount);
        this.row = row;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.checkMark = checkMark;
    }

    public static ActionItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ucz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionItem inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.ucz, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActionItem bind(View view) {
        // The cast assumes the binding returned for ucz is an ActionItem.
        return (ActionItem) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ucz);
    }
}
