/*
 * Binds the splash-style native ad card. inflate builds the view tree from layout pqx, then the
 * constructor looks up each child once, so callers reach the children through final fields instead
 * of repeated lookups. getRoot hands back the inflated root, which the caller adds to a screen
 * unless inflate already attached it.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xxz.sjzhfd.R;

/** View binding of the splash-style native ad card (layout pqx): icon, logo, texts, close button, media box, animation. */
public final class SplashBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final View closeView;
    @NonNull
    public final ViewGroup mediaContainer;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Each child is found by id only within this root, so all seven ids must exist in layout pqx.
     */
    private SplashBinding(@NonNull View rootView) {
        this.rootView = rootView;
        iconView = rootView.findViewById(R.id.splash_icon);
        logoView = rootView.findViewById(R.id.splash_logo);
        titleView = rootView.findViewById(R.id.splash_title);
        descView = rootView.findViewById(R.id.splash_desc);
        closeView = rootView.findViewById(R.id.splash_close);
        mediaContainer = rootView.findViewById(R.id.splash_media);
        animationView = rootView.findViewById(R.id.splash_animation);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.pqx, parent, false);
        // With a null parent, attachToParent has no effect and the root is returned detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SplashBinding(root);
    }
}
