/*
 * Holds an animated content page's views as public final fields. A concrete subclass collects them
 * and passes them in the constructor's order. Adding or reordering a view therefore means changing
 * this signature and every subclass call together.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of a content page with an animation (layout h08): the views of {@link ContentBinding} and a Lottie view. */
public abstract class LottieFrameBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageButton closeButton;
    public final TextView summaryText;
    public final ImageView iconImage;
    public final ImageView previewImage;
    /**
     * Only held here; nothing in this class starts or stops the animation.
     */
    public final LottieAnimationView animationView;
    public final FontScaleMarkView fontScaleMark;
    public final TextView descriptionText;
    public final FrameLayout contentFrame;
    /**
     * Held apart from rootLayout: the page has two ConstraintLayouts, and code that changes
     * constraints must pick the right one.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Several parameters share a type (three TextViews, two ImageViews, two ConstraintLayouts).
     * Swapped arguments therefore still compile and wire the wrong view to a field.
     */
    protected LottieFrameBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            ImageButton closeButton, TextView summaryText, ImageView iconImage, ImageView previewImage,
            LottieAnimationView animationView, FontScaleMarkView fontScaleMark, TextView descriptionText,
            FrameLayout contentFrame, ConstraintLayout contentLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.animationView = animationView;
        this.fontScaleMark = fontScaleMark;
        this.descriptionText = descriptionText;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }
}
