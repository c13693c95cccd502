/*
 * Declares the abstract binding type for layout R.layout.j5m and its static inflate entry points.
 * MainLayoutBindingImpl supplies the concrete binding, built from the mapped views.
 */
package app.binding.main.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView adPlaceholder
            , LinearLayout adPlaceholderContainer
            , TextView appName
    ) {
        super(_bindingComponent, _root,_localFieldCount);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the framework's default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component
    ) {
        // inflateInternal inflates R.layout.j5m and binds it through the registered mappers. For
        // this layout, they return a MainLayoutBindingImpl after the root-tag check.
        return ViewDataBinding.inflateInternal(inflater, R.layout.j5m, root, attachToRoot, component);
    }
}
