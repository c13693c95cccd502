/*
 * Declares the binding type for layout R.layout.c1z, exposing its tab strip, frame and ViewPager2.
 * It also provides static factories that inflate the layout or bind an existing view of it.
 * Overloads without a component use DataBindingUtil's default component. The mapper supplies the
 * concrete subclass that fills the three view fields.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.FrameLayout frameLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The three views are assigned after the base constructor and never change, so callers may
        // keep them for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }


    @NonNull
    public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflateDefault(@NonNull android.view.LayoutInflater inflater) {
        // Routes through the component overload with a null parent and attachToRoot false, leaving
        // the root detached.
        return inflater(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path shares inflateInternal with the same layout id and differs only in
        // parent and attach flag.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.c1z, root, attachToRoot, bindingComponent);
    }

    public static TabPagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
        public static TabPagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // The cast assumes the mapper builds a TabPagerBinding for R.layout.c1z.
            return (TabPagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.c1z);
        }

        @Deprecated
        @NonNull
        public static TabPagerBinding inflater(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.c1z, null, false, bindingComponent);
        }
}
