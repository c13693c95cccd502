/*
 * Holds typed references to the views of layout t63 and offers static ways to create them. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with R.layout.t63, and each bind
 * overload funnels into ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses supply the views through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final AutoStateInsetView stateView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Views are matched by position: the third argument becomes titleText and the last one becomes
     * actionButton. This order differs from the order of the field declarations, so subclasses
     * must pass the views in exactly this sequence.
     */
    public MainLayoutBinding(Object dataBindingComponent, View view, int localFieldCount, LottieAnimationView lottieAnimationView, ImageButton imageButton, TextView textView, LinearLayout linearLayout, AppCompatTextView appCompatTextView, RelativeLayout relativeLayout, AutoStateInsetView autoStateInsetView, TabLayout tabLayout, FloatingActionButton floatingActionButton) {
        super(dataBindingComponent, view, localFieldCount);
        this.animationView = lottieAnimationView;
        this.closeButton = imageButton;
        this.titleText = textView;
        this.contentContainer = linearLayout;
        this.countText = appCompatTextView;
        this.headerLayout = relativeLayout;
        this.stateView = autoStateInsetView;
        this.tabLayout = tabLayout;
        this.actionButton = floatingActionButton;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the overload that takes a component, so all inflation goes through the same
        // layout id.
        return MainLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return MainLayoutBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to viewGroup. With a null
        // viewGroup nothing is attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.t63, viewGroup, attachToParent, component);
    }

    public static MainLayoutBinding bind(@NonNull View view) {
        return MainLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binder mapper producing a MainLayoutBinding subclass for t63.
        return (MainLayoutBinding)ViewDataBinding.bind(component, view, R.layout.t63);
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so no parent layout params are applied to the
        // root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.t63, null, false, component);
    }
}
