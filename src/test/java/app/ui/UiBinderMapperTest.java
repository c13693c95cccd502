/*
 * Checks that data binding reaches this module's layouts through the app's mapper: inflating each
 * layout with DataBindingUtil yields that layout's generated binding class.
 */
package app.ui;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding2.ItemBindingImpl;
import app.ui.binding2.NavBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class UiBinderMapperTest {

    /** The app's merged mapper reaches this module's mapper: its two layouts inflate with their bindings. */
    @Test
    public void layoutsInflateWithTheirBindings() {
        // The application context is enough, because both layouts are inflated with no parent and
        // are not attached.
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.tw8, null, false) instanceof ItemBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.sie, null, false) instanceof NavBindingImpl);
    }
}
