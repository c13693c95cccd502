/*
 * Inflates layout button_panel and looks up its three buttons once by id, so callers reach them
 * through fields instead of repeated findViewById calls.
 */
package app.ui.binding.main.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.xxz.sjzhfd.R;

/** Binds layout button_panel: a row of three buttons (left, middle, right). */
public final class ButtonPanelBinding implements ViewBinding {
    private final View rootView;
    public final Button leftButton;
    public final Button middleButton;
    public final Button rightButton;

    private ButtonPanelBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id.
        this.leftButton = rootView.findViewById(R.id.left_button);
        this.middleButton = rootView.findViewById(R.id.middle_button);
        this.rightButton = rootView.findViewById(R.id.right_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the layout params; the
        // view is added below only when asked.
        View root = inflater.inflate(R.layout.button_panel, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return new ButtonPanelBinding(root);
    }
}
