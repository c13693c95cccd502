/*
 * Finds the confirm dialog's views by id on a root inflated through the shared policy base. bind
 * copies the view model's privacy text into the first text view and its terms text into the
 * second. The check box and both buttons are left as public fields for other code to handle.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

import app.dialog.PolicyBinding;
import app.dialog.PolicyViewModel;

/** Binding of the confirm dialog: the privacy and agreement texts, the box and the buttons. */
public class ConfirmDialogBinding extends PolicyBinding {

    public final TextView contentText;
    public final TextView agreementText;
    public final CheckBox agreeCheckBox;
    public final TextView disagreeButton;
    public final TextView agreeButton;

    public ConfirmDialogBinding(View root) {
        super(root);
        contentText = root.findViewById(R.id.consent_text);
        agreementText = root.findViewById(R.id.consent_text2);
        agreeCheckBox = root.findViewById(R.id.consent_check);
        disagreeButton = root.findViewById(R.id.consent_disagree);
        agreeButton = root.findViewById(R.id.consent_agree);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConfirmDialogBinding(inflateRoot(inflater, R.layout.confirm_dialog, parent, attachToParent));
    }

    @Override
    protected void bind(PolicyViewModel viewModel) {
        // Each value is read once when this runs, and a null one leaves that text empty.
        contentText.setText(viewModel.getPrivacyText().getValue());
        agreementText.setText(viewModel.getTermsText().getValue());
    }
}
