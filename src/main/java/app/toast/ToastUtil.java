/*
 * Shows toasts: a plain short one with the platform layout, and a custom one centred on screen
 * whose view is inflated from R.layout.puq.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xxz.sjzhfd.R;

public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Toast showCustom(Activity context, String message) {
        Toast toast = new Toast(context);
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        toast.setDuration(0);
        View view = context.getLayoutInflater().inflate(R.layout.puq, null);
        // The cast requires the layout's root view to be a TextView; otherwise it throws
        // ClassCastException.
        TextView textView = (TextView) view;
        textView.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
        // The returned Toast lets callers cancel it before it times out.
        return toast;
    }
}
