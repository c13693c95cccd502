package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.binding.mapper.extra.ShortcutHelper;
import app.feature.toggle.FeatureToggle;
import app.routes.registry.AppConstants;
import com.app.modules.ModuleRegistrar;
import com.entry.alias.CvtIconProvider;
import com.xxz.sjzhfd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistrarTest {

    /** In the app's process, once the feature switch is read as off, the registrar hands the icon aliases and their
     *  icons to the registry (their keys are hidden strings, all "" here, so the last pair of each stays). */
    @Test
    public void switchOffRegistersTheIconAliases() {
        Application app = ApplicationProvider.getApplicationContext();
        new ModuleRegistrar().init(app, true);
        FeatureToggle.refresh();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, ShortcutHelper.INSTANCE.getApplication());
        assertEquals(CvtIconProvider.class.getName(), AppConstants.INSTANCE.getAliases().get(""));
        assertEquals(Integer.valueOf(R.drawable.cvt), AppConstants.INSTANCE.getIcons().get(""));
    }
}
