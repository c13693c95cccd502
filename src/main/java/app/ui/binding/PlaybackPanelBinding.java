/*
 * Abstract binding for the sn layout, holding nine of its views in public final fields set once by
 * the constructor; these include a TabLayout, a seek bar and a FloatingActionButton.
 * PlaybackPanelBindingImpl supplies them from its mapped view array. Instances come from inflating
 * sn through inflate or from wrapping an existing tree through bind. Overloads without a component
 * pass DataBindingUtil's default one on.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public abstract class PlaybackPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AutoStateInsetView stateView;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Parameters are assigned to fields in the same order, so a caller must pass the views in this
     * exact sequence; localFieldCount goes to ViewDataBinding.
     */
    public PlaybackPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageButton playButton,
                                   TextView statusText, LinearLayout controlsLayout, AppCompatSeekBar seekBar,
                                   FloatingActionButton fab, AppCompatTextView titleText,
                                   RelativeLayout contentLayout, AutoStateInsetView stateView, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.statusText = statusText;
        this.controlsLayout = controlsLayout;
        this.seekBar = seekBar;
        this.fab = fab;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.stateView = stateView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds a detached tree: no parent is given and nothing is attached.
        return inflateInternal(inflater, R.layout.sn, null, false, component);
    }

    @NonNull
    public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is false, root only provides layout params for the
        // new root view.
        return inflateInternal(inflater, R.layout.sn, root, attachToRoot, component);
    }

    /**
     * Entry point for a view already inflated elsewhere, using the default component.
     */
    public static PlaybackPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaybackPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the sn layout id, and the result is cast to this class.
        return (PlaybackPanelBinding) bind(component, view, R.layout.sn);
    }

}
