/*
 * Shows an input dialog with a text field, a submit image and a close image, and passes non-empty
 * submitted text to an OnSubmitListener. onCreate builds the views, then sizes the window to a
 * share of the screen width and lets a touch outside cancel it. onClick fades in the tapped view,
 * then either checks and forwards the text or dismisses the dialog. The dialog stays open after a
 * successful submit, so closing it then is left to the listener.
 */
package app.config3;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto2.Decryptor;
import com.string.codec.StringDecoder;
import com.xxz.sjzhfd.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    /**
     * May stay null; onClick checks it before use, so a submit without a listener does nothing
     * beyond the empty-text check.
     */
    public OnSubmitListener              listener;
    public LayoutInflater                inflater;
    public String                        packageName;
    /**
     * The view fields are set only by initViews, which onCreate calls, so they are null until the
     * dialog has been created.
     */
    public EditText                      inputField;
    public ImageView submitButton;
    public ImageView closeButton;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void initViews() {
        Context context = this.getContext();
        this.packageName = context.getPackageName();
        this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{},93));
        ViewGroup dialogView = (ViewGroup) inflater.inflate(com.xxz.sjzhfd.R.layout.pj4, null);
        this.closeButton = (ImageView) dialogView.findViewById(R.id.hav);
        this.inputField = (EditText) dialogView.findViewById(R.id.vyf);
        this.submitButton = (ImageView) dialogView.findViewById(R.id.e17);
        this.submitButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.setContentView(dialogView);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // Runs for every clicked view, including a rejected empty submit, fading the view's alpha
        // from 0 to 1 over 300 ms as tap feedback.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        anim.setDuration(300L);
        anim.start();
        if (view.getId() == R.id.e17) {
            String text = inputField.getText().toString();
            // Empty text shows a short toast and returns, so the listener never receives an empty
            // string; text of only spaces is not empty and still passes.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this.getContext(), Decryptor.decrypt2(new byte[]{},0xab), Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) listener.onSubmit(text);
        } else if (view.getId() == R.id.hav){
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        this.setWidthRatio(0.9f);
        this.setCanceledOnTouchOutside(true);
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setWidthRatio(float ratio) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For a 1080 px wide screen and ratio 0.9 the width is 972; a 1081 px screen gives 972.9,
        // which the int cast truncates to 972.
        params.width = (int) ((double) screenWidth * (double) ratio);
        window.setAttributes(params);
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }
}
