/*
 * Abstract binding for the splash layout sdc, whose subclasses pass in the ad frame and the splash
 * image. The inflate overloads differ only in parent and attach flag, and both use the default
 * binding component. bind casts the binding found for an existing sdc view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of the splash ad page (layout sdc): the frame the ad is shown in and the splash image over it. */
public abstract class FragmentAdBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adContainer;
    public final android.widget.ImageView splashImage;

    protected FragmentAdBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView splashImage) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.splashImage = splashImage;
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.sdc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not applied, and the caller must
        // add it to a container.
        return inflateInternal(inflater, R.layout.sdc, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAdBinding bind(View view) {
        return (FragmentAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdc);
    }
}
