/*
 * Abstract binding for R.layout.sie that exposes its bottom navigation view, root ConstraintLayout
 * and ViewPager as public final fields. Each static bind and inflate helper ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. When no component is given, the
 * helpers use the default DataBindingComponent. The concrete object comes from the binder mapper,
 * which creates NavBindingImpl for this layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xxz.sjzhfd.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * The arguments arrive as bottomNav, root, pager. NavBindingImpl passes mapBindings slots 2, 0
     * and 1 in that order.
     */
    public ActivityMainBinding(Object object, View view, int bindingId, BottomNavigationView bottomNav,
                                  ConstraintLayout root, ViewPager pager) {
        super(object, view, bindingId);
        this.bottomNav = bottomNav;
        rootLayout = root;
        this.pager = pager;
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityMainBinding) bind(obj, view, R.layout.sie);
    }

    public static ActivityMainBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.sie, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return inflateInternal(layoutInflater, R.layout.sie,
                viewGroup, z, component);
    }
}
