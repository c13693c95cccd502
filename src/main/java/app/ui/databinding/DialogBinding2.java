/*
 * Finds the animated consent dialog's views by id on a root inflated through the shared policy
 * base. bind copies the view model's policy text and terms text into the two text views. The
 * Lottie animation and both buttons are exposed as fields and not touched here.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.xxz.sjzhfd.R;

import app.dialog.PolicyBinding;
import app.dialog.PolicyViewModel;

/** Binding of the animated consent dialog: the animation, the policy and terms texts and the buttons. */
public class DialogBinding2 extends PolicyBinding {

    public final LottieAnimationView animationView;
    public final TextView policyText;
    public final TextView termsText;
    public final TextView closeButton;
    public final TextView agreeButton;

    public DialogBinding2(View root) {
        super(root);
        animationView = root.findViewById(R.id.consent_anim);
        policyText = root.findViewById(R.id.consent_text);
        termsText = root.findViewById(R.id.consent_text2);
        closeButton = root.findViewById(R.id.consent_disagree);
        agreeButton = root.findViewById(R.id.consent_agree);
    }

    public static DialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogBinding2(inflateRoot(inflater, R.layout.animated_dialog, parent, attachToParent));
    }

    @Override
    protected void bind(PolicyViewModel viewModel) {
        // Reads each value once when called, so later changes need another bind; a null value
        // shows an empty text.
        policyText.setText(viewModel.getPolicyText().getValue());
        termsText.setText(viewModel.getTermsText().getValue());
    }
}
