/*
 * Abstract binding for a page whose layout holds a LinearLayout content container and a Toolbar,
 * which subclasses pass in. inflate goes through inflateInternal with the default binding
 * component, so the concrete class comes from the mapper registered for that layout and is
 * returned as this type.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of a page with a toolbar over its content (layout dhx). */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final Toolbar toolbar;

    protected ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public static ToolbarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.dhx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
