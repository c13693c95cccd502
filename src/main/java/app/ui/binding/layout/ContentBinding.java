/*
 * Holds a content page's views as public final fields, so callers use them directly. A concrete
 * binding subclass looks the views up and passes them in the constructor's parameter order,
 * together with the root and its count of observed fields.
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

/** Binding of a content page (layout g7t): texts, images, the font-scale marks, a content frame and a close button. */
public abstract class ContentBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageButton closeButton;
    public final TextView summaryText;
    public final ImageView iconImage;
    public final ImageView previewImage;
    public final FontScaleMarkView fontScaleMark;
    public final TextView descriptionText;
    public final FrameLayout contentFrame;
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is the number of observable fields the subclass watches; it is passed
     * unchanged to ViewDataBinding.
     */
    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            ImageButton closeButton, TextView summaryText, ImageView iconImage, ImageView previewImage,
            FontScaleMarkView fontScaleMark, TextView descriptionText, FrameLayout contentFrame,
            ConstraintLayout rootLayout) {
        // Java requires the base constructor to run before any field is assigned, so the view
        // fields are set only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.fontScaleMark = fontScaleMark;
        this.descriptionText = descriptionText;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
    }
}
