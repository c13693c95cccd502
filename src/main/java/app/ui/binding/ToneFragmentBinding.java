/*
 * Abstract binding for the bqn layout, exposing eight of its views as public final fields, among
 * them a LottieView, a TabLayout and a ConstraintLayout content area. ScrollPlaybackBindingImpl is
 * a concrete subclass that fills them from its mapped slots. The inflate overloads create the tree
 * from bqn, and the bind overloads wrap an existing one. The variants without a component use
 * DataBindingUtil's default component and forward to the deprecated variants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.velraria.LottieView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public abstract class ToneFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LottieView lottieView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AutoStateInsetView stateView;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Each parameter is copied to the field of the same name; the superclass receives only the
     * component, the root and localFieldCount.
     */
    public ToneFragmentBinding(Object bindingComponent, View root, int localFieldCount, LottieView lottieView,
                                  FloatingActionButton fab, ImageButton playButton, LinearLayout controlsLayout,
                                  AppCompatTextView titleText, ConstraintLayout contentLayout,
                                  AutoStateInsetView stateView, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.fab = fab;
        this.playButton = playButton;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.stateView = stateView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ToneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the tree to a
        // hierarchy.
        return inflateInternal(inflater, R.layout.bqn, null, false, component);
    }

    @NonNull
    public static ToneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the tree under root; false uses root only for layout
        // params.
        return inflateInternal(inflater, R.layout.bqn, root, attachToRoot, component);
    }

    /**
     * For a view tree already inflated from bqn, using the default component.
     */
    public static ToneFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding for the bqn layout id, and the result is cast to this
        // class.
        return (ToneFragmentBinding) bind(component, view, R.layout.bqn);
    }

}
