/*
 * Builds a dialog from an inflated layout that the user cannot dismiss by back press or outside
 * touch. Clicking its one wired button stores a true flag in PrefsStore, sends an analytics event
 * and then closes the dialog. Each of the three constructors calls initView after the Dialog
 * superclass is set up, so the content view exists as soon as the object is built.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylefen.Analytics;
import com.text.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;
import app.util2.PrefsStore;

public class AgreementDialog extends Dialog {
    public AgreementDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dkm, null);
        view.findViewById(R.id.yxc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved first, so it is persisted before the event is sent and the
                // dialog closes.
                PrefsStore.saveBoolean(Decryptor.decrypt2(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 48), true);
                Analytics.onEvent(StringDecoder.decode(new byte[]{}, 176));
                dismiss();
            }
        });
        // With both kinds of cancel turned off, the click handler above is the only place in this
        // class that dismisses the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // initView runs after super, so its setCancelable(false) overrides the cancelable argument
        // passed in here.
        initView();
    }
}
