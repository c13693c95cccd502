package app.plugin.component.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.activityresult.core.launcher.DialogLauncher;
import app.camera.torch.TorchZoomFragment;
import app.core.FragmentRouter;
import app.databinding.SecondaryServiceImpl;
import app.locator.SessionHelper;
import app.locator.ServiceLocator;
import app.service.config.DefaultPickerService;
import app.constants.ConfigHolder;
import app.constants.Constants;
import app.model.Identifiable;
import app.route.impl.RouteServiceImpl;
import app.routing.service.RouteConfigServiceA;
import app.routing.service.RouteConfigServiceB;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    /** The start loads the component table: its factories make the services that the router hands out by interface. */
    @Test
    public void servicesOfTheTableAreFoundThroughTheRouter() {
        List<Class<?>> configTypes = new ArrayList<>();
        for (ConfigHolder holder : DialogLauncher.getResults(ConfigHolder.class).getResults()) {
            configTypes.add(holder.getClass());
            Map<String, Object> config = holder.getConfig();
            assertTrue(config.containsKey(Constants.INSTANCE.getThirdKey()));
        }
        assertTrue(configTypes.contains(RouteConfigServiceA.class));
        assertTrue(configTypes.contains(RouteConfigServiceB.class));

        Identifiable route = DialogLauncher.getResults(Identifiable.class).get();
        assertEquals(RouteServiceImpl.class, route.getClass());

        // The session helper's start-up service and the picker service are the table's rows 31 and 05.
        assertEquals(SecondaryServiceImpl.class, SessionHelper.INSTANCE.getLazyService().getValue().getClass());
        assertTrue(ServiceLocator.INSTANCE.getInstance(DefaultPickerService.class, "") instanceof DefaultPickerService);
    }

    /** A page of the table is a route named by its class: the fragment router gets it made by its factory. */
    @Test
    public void pageOfTheTableIsMadeThroughTheFragmentRouter() {
        Context context = ApplicationProvider.getApplicationContext();
        ComponentRegistry.registerAll(context);

        Fragment page = FragmentRouter.INSTANCE.createFragment(context, TorchZoomFragment.class.getName());
        assertTrue(page instanceof TorchZoomFragment);
        assertNull(FragmentRouter.INSTANCE.createFragment(context, "app.NoSuchPage"));
    }
}
