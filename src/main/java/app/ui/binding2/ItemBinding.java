/*
 * Abstract binding for R.layout.tw8 that exposes a title, a subtitle, an icon and a divider view
 * as public final fields. The static helpers route through ViewDataBinding.bind or inflateInternal
 * with that layout id, falling back to the default DataBindingComponent. The binder mapper
 * supplies ItemBindingImpl as the concrete instance for this layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The arguments arrive as title, divider, icon, subtitle. ItemBindingImpl fills them from
     * mapBindings slots 3, 4, 1 and 2.
     */
    public ItemBinding(Object object, View view, int i, TextView textView, View view2, ImageView imageView, TextView textView2) {
        super(object, view, i);
        this.titleText = textView;
        this.divider = view2;
        this.iconImage = imageView;
        this.subtitleText = textView2;
    }

    @Deprecated
    public static ItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the mapper maps R.layout.tw8 to an ItemBinding. The mapper throws
        // when the root's tag is not the expected string.
        return (ItemBinding) bind(obj, view, R.layout.tw8);
    }

    public static ItemBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, leaving placement of the root to the
        // caller.
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.tw8, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.tw8,
                viewGroup, z, component);
    }
}
