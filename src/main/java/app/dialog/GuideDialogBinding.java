/*
 * Wraps the inflated guide_dialog layout. The constructor looks up six views by id once and keeps
 * them in public final fields. inflate builds the root through PolicyBinding.inflateRoot and then
 * hands it to the constructor. When the base class runs its bindings, bind copies only the terms
 * text into the message view; the other five views are left for callers to set up.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.xxz.sjzhfd.R;

/** Binding of the guide consent dialog: the animation, the linked message, action and content lists, the buttons. */
public class GuideDialogBinding extends PolicyBinding {

    public final LottieAnimationView animationView;
    public final TextView messageText;
    public final RecyclerView actionList;
    public final RecyclerView contentList;
    public final TextView closeButton;
    public final TextView startButton;

    public GuideDialogBinding(View root) {
        super(root);
        animationView = root.findViewById(R.id.consent_anim);
        messageText = root.findViewById(R.id.consent_text);
        actionList = root.findViewById(R.id.consent_list);
        contentList = root.findViewById(R.id.consent_list2);
        closeButton = root.findViewById(R.id.consent_disagree);
        startButton = root.findViewById(R.id.consent_agree);
    }

    public static GuideDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GuideDialogBinding(inflateRoot(inflater, R.layout.guide_dialog, parent, attachToParent));
    }

    @Override
    protected void bind(PolicyViewModel viewModel) {
        // getValue is null until the terms text is first set, and TextView shows null as an empty
        // text.
        messageText.setText(viewModel.getTermsText().getValue());
    }
}
