package app.start;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.test.core.app.ApplicationProvider;
import app.databinding.layout2.BaseLayoutBinding;
import app.databinding.layout2.ScrollLayoutBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollPageBindingTest {

    /** The scrolling page's layout is bound through its module's mapper, listed among the app's mappers. */
    @Test
    public void scrollPageInflatesWithItsBinding() {
        BaseLayoutBinding binding = BaseLayoutBinding.inflateDefault(LayoutInflater.from(ApplicationProvider.getApplicationContext()));
        assertTrue(binding instanceof ScrollLayoutBinding);
    }
}
