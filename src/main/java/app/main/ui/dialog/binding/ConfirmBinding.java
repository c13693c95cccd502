/*
 * Holds a confirm dialog's four text views, each set once by a subclass through the constructor;
 * the first three constructor arguments go unchanged to ViewDataBinding.
 */
package app.main.ui.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of a confirm dialog: title, content, and the cancel and confirm texts. */
public abstract class ConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * The four TextViews are taken positionally as cancel, confirm, content, title; swapping two
     * still compiles but wires the wrong text.
     */
    protected ConfirmBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelText,
            TextView confirmText, TextView contentText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
