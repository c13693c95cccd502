package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.exception.HandlerException;
import com.xxz.sjzhfd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterTestSetup;

@RunWith(RobolectricTestRunner.class)
public class DetailDialogFragmentTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        RouterTestSetup.prepare(app);
    }

    /**
     * The dialog takes its title from its arguments (all read under hidden, empty, names) into its toolbar; its page
     * is the router's page for a hidden (empty) path, which the router refuses, so it runs up to that request.
     */
    @Test
    public void showsTitleThenRequestsItsPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DetailDialogFragment dialog = DetailDialogFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("", "Terms");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "detail");
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the router takes no empty path");
        } catch (HandlerException expected) {
        }
        assertEquals("Terms", dialog.title);
        Toolbar toolbar = dialog.requireView().findViewById(R.id.detail_toolbar);
        assertEquals("Terms", toolbar.getTitle().toString());
    }
}
