package app.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.xxz.sjzhfd.R;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start, as Android and the user play it: launch the manifest's MAIN/LAUNCHER activity, let
 * its looper run, agree to the consent dialog the way a user taps it, and start the activity the app asks for next.
 */
final class StartHost {

    private StartHost() {
    }

    static String launcherActivity(Context ctx) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        return found.get(0).activityInfo.name;
    }

    /** Starts the named activity (the launcher's with its MAIN/LAUNCHER intent) and runs its looper. */
    static Activity start(String name) throws ClassNotFoundException {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(ctx, Class.forName(name));
        if (name.equals(launcherActivity(ctx))) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        idle();
        return controller.get();
    }

    /** From the launcher on: agrees to the consent when asked and follows each activity the app starts next. */
    static Activity followToMainScreen(Activity activity) throws ClassNotFoundException {
        for (int step = 0; step < 10; step++) {
            agreeToConsent(activity);
            Intent next = Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                    .getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle();
        }
        return activity;
    }

    /** Ticks the agreement box and taps the confirm button of a consent dialog that is showing. */
    static void agreeToConsent(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog == null || !dialog.isShowing()) {
                continue;
            }
            View root = dialog.getWindow().getDecorView();
            CheckBox box = root.findViewById(R.id.consent_check);
            if (box != null) {
                box.setChecked(true);
            }
            View agree = root.findViewById(R.id.consent_agree);
            if (agree != null) {
                agree.performClick();
            }
            idle();
        }
    }

    static void idle() {
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Depth-first: the non-empty texts of the views that are shown. */
    static void collectTexts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }
}
