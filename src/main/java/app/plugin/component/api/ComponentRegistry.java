package app.plugin.component.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The component table: for each component (page, tab entry or service) of the app, the factory of
 * {@code app.plugin.factory} that builds it. The router asks it for a component by class name, and
 * for all components of a service type. Factories are looked up by name, so that a component whose
 * module is not in the app is simply not found.
 */
public final class ComponentRegistry {

    private static final String FACTORIES = "app.plugin.factory.";

    /** Component class name, factory class name. */
    private static final String[][] TABLE = {
            {"app.routing.service.ToolEntryFragment", "ActivityEvents"},
            {"app.ui.dialog.countdown.CountdownFragment", "ComponentFactory03"},
            {"app.module.camera.torch.ui.screen.RouteServiceImpl", "ComponentFactory04"},
            {"app.service.config.DefaultPickerService", "ComponentFactory05"},
            {"app.routing.service.RouteConfigServiceA", "ComponentFactory06"},
            {"app.binding.layout2.SecondModuleService", "ComponentFactory07"},
            {"app.ui.storage.StoragePermissionFragment", "ComponentFactory08"},
            {"albedor.databinding.SpeakerCleanFragment", "ComponentFactory09"},
            {"app.browser.web.WebPageFragment", "ComponentFactory10"},
            {"app.ui.debug.panel.list.OrderRecord", "ComponentFactory11"},
            {"app.camera.torch.PermissionRequestFragment", "ComponentFactory12"},
            {"app.ui.list.AppConstants", "ComponentFactory13"},
            {"app.browser.web.ToolbarPageFragment", "ComponentFactory14"},
            {"app.cache.impl.CachedServiceImpl", "ComponentFactory15"},
            {"app.routing.service.ToolsFragment", "ComponentFactory16"},
            {"app.ui.storage.ImagePreviewFragment", "ComponentFactory17"},
            {"app.databinding5.DefaultServiceConfig", "ComponentFactory18"},
            {"app.ui.fragment.ContentFragment", "ComponentFactory19"},
            {"app.ui.countdown.VibrationTimerFragment", "ComponentFactory20"},
            {"app.router.service.RouterFragmentService", "ComponentFactory21"},
            {"app.ui.countdown.TimerFragment", "ComponentFactory22"},
            {"app.ui.countdown.AudioPlayerFragment", "ComponentFactory23"},
            {"app.service.config.DefaultConfigService", "ComponentFactory24"},
            {"app.calendar.mapper.MainFragment", "ComponentFactory25"},
            {"app.browser.web.WebViewFragment", "ComponentFactory26"},
            {"app.routing.service.RouteConfigServiceB", "ComponentFactory27"},
            {"app.camera.torch.BannerAdFragment", "ComponentFactory28"},
            {"app.ui.list.ItemListFragment2", "ComponentFactory29"},
            {"app.binding.layout2.FirstModuleService", "ComponentFactory30"},
            {"app.databinding.SecondaryServiceImpl", "ComponentFactory31"},
            {"app.ui.main.MainFragment", "ComponentFactory32"},
            {"app.camera.torch.TorchZoomFragment", "ComponentFactory33"},
            {"app.route.impl.RouteServiceImpl", "Logger2"},
    };

    private ComponentRegistry() {
    }

    /** The factory of the component of that class name, or null when the app has no such component. */
    public static ComponentFactory factoryOf(String className) {
        for (String[] row : TABLE) {
            if (row[0].equals(className)) {
                return load(row[1]);
            }
        }
        return null;
    }

    /** A new instance of the component of that class name, or null when the app has no such component. */
    public static Object create(String className, Context context) {
        ComponentFactory factory = factoryOf(className);
        return factory == null ? null : factory.newInstance(context);
    }

    /** A new instance of every component of the app that is a {@code type} (e.g. a service interface). */
    public static <T> List<T> createAll(Class<T> type, Context context) {
        List<T> result = new ArrayList<>();
        for (String[] row : TABLE) {
            ComponentFactory factory = load(row[1]);
            if (factory != null && isA(row[0], type)) {
                result.add(type.cast(factory.newInstance(context)));
            }
        }
        return result;
    }

    private static boolean isA(String className, Class<?> type) {
        try {
            return type.isAssignableFrom(Class.forName(className, false, ComponentRegistry.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static ComponentFactory load(String factoryName) {
        try {
            return (ComponentFactory) Class.forName(FACTORIES + factoryName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
