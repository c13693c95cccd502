/*
 * Abstract binding for the c4i layout, holding seven of its views in public final fields that a
 * subclass fills through the constructor. The inflate overloads build the view tree, and bind
 * wraps a tree that is already inflated. Each overload without a component forwards
 * DataBindingUtil's default component to a deprecated overload that does the work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xxz.sjzhfd.R;

public abstract class LottieToneBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AutoStateInsetView stateView;

    /**
     * The views are stored exactly as given; a subclass decides which element of its mapped tree
     * goes into each parameter.
     */
    public LottieToneBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView,
                                ImageButton playButton, AppCompatSeekBar seekBar, AppCompatTextView titleText,
                                RelativeLayout controlsLayout, FloatingActionButton fab, AutoStateInsetView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.controlsLayout = controlsLayout;
        this.fab = fab;
        this.stateView = stateView;
    }

    @NonNull
    public static LottieToneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the new tree gets no layout params from a
        // parent and is left detached.
        return inflateInternal(inflater, R.layout.c4i, null, false, component);
    }

    @NonNull
    public static LottieToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return inflateInternal(inflater, R.layout.c4i, root, attachToRoot, component);
    }

    public static LottieToneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieToneBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves a binding for the c4i layout id, and the result is cast to this
        // class, so view should come from that layout.
        return (LottieToneBinding) bind(component, view, R.layout.c4i);
    }

}
