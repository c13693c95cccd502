/*
 * Abstract binding for the settings/about layout rmw, exposing its one RecyclerView to the screen
 * that fills it. Both inflate overloads and bind use the app's default binding component. The
 * concrete instance comes from the data-binding mapper registered for rmw, and bind casts it to
 * this type.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the settings/about screen (layout rmw): the list of its rows. */
public abstract class LinkItem extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected LinkItem(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static LinkItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.rmw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LinkItem inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller places the root.
        return inflateInternal(inflater, R.layout.rmw, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LinkItem bind(View view) {
        return (LinkItem) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rmw);
    }
}
