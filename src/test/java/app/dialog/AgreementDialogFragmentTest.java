package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.cache2.Prefs;
import com.xxz.sjzhfd.R;

/** Agreeing starts the SDK stack, whose singletons live on: this runs in the start's sandbox (native graphics), away from
 * the SDK modules' own tests, and leaves the stored consent as it found it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreementDialogFragmentTest {

    private final long consented = Prefs.INSTANCE.getTimestamp();

    @After
    public void restoreConsent() {
        Prefs.INSTANCE.setTimestamp(consented);
    }

    private AgreementDialogFragment show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AgreementDialogFragment dialog = AgreementDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "consent");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void tap(AgreementDialogFragment dialog, int id) {
        View root = dialog.getDialog().getWindow().getDecorView();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agreeing needs the box ticked: untouched it only asks for the tick; ticked it saves the time and closes as agreed. */
    @Test
    public void agreeNeedsTheBoxTicked() {
        Prefs.INSTANCE.setTimestamp(0L);
        AgreementDialogFragment dialog = show();
        tap(dialog, R.id.consent_agree);
        assertTrue(dialog.isAdded());
        assertEquals(0, dialog.getResultCode());
        assertEquals(0L, Prefs.INSTANCE.getTimestamp());
        assertEquals(dialog.getString(R.string.rt6), ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.getDialog().findViewById(R.id.consent_check)).setChecked(true);
        tap(dialog, R.id.consent_agree);
        assertEquals(-1, dialog.getResultCode());
        assertTrue(Prefs.INSTANCE.getTimestamp() != 0L);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void disagreeClosesWithItsCode() {
        AgreementDialogFragment dialog = show();
        tap(dialog, R.id.consent_disagree);
        assertEquals(-2, dialog.getResultCode());
        assertFalse(dialog.isAdded());
    }
}
