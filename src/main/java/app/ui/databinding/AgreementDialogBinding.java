/*
 * Finds the agreement dialog's views by id on a root inflated through the shared policy base, and
 * fills one of them from the view model. The two lists, the check box and both buttons are exposed
 * as fields for other code to fill and wire; bind only sets the linked agreement text.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import app.dialog.PolicyBinding;
import app.dialog.PolicyViewModel;

/** Binding of the agreement dialog: label and content lists, the linked agreement text, the box and the buttons. */
public class AgreementDialogBinding extends PolicyBinding {

    public final RecyclerView labelRecyclerView;
    public final RecyclerView contentRecyclerView;
    public final TextView linkTextView;
    public final CheckBox agreementCheckBox;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public AgreementDialogBinding(View root) {
        super(root);
        labelRecyclerView = root.findViewById(R.id.consent_list);
        contentRecyclerView = root.findViewById(R.id.consent_list2);
        linkTextView = root.findViewById(R.id.consent_text);
        agreementCheckBox = root.findViewById(R.id.consent_check);
        cancelButton = root.findViewById(R.id.consent_disagree);
        confirmButton = root.findViewById(R.id.consent_agree);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AgreementDialogBinding(inflateRoot(inflater, R.layout.agreement_dialog, parent, attachToParent));
    }

    @Override
    protected void bind(PolicyViewModel viewModel) {
        // Reads the terms value once, at the time of the call, so later changes reach the view
        // only if bind runs again. A null value leaves the text empty.
        linkTextView.setText(viewModel.getTermsText().getValue());
    }
}
