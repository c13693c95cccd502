/*
 * Typed handle on the guide dialog's layout, with static helpers that inflate or bind it through
 * the default DataBindingComponent. The container frame and close text are set once by the
 * subclass constructor.
 */
package app.module.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the guide dialog (layout bmr): a frame the guide content is shown in and a close text. */
public abstract class AppConstants extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    public final android.widget.TextView closeText;

    protected AppConstants(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container, android.widget.TextView closeText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.closeText = closeText;
    }

    /**
     * Pass attachToRoot false when a dialog or adapter adds the view itself; true attaches it to
     * root at once.
     */
    public static AppConstants inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.bmr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppConstants inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.bmr, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from layout bmr.
     */
    public static AppConstants bind(View view) {
        return (AppConstants) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bmr);
    }
}
