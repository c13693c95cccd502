package app.plugin.component.api;

import android.content.Context;
import android.view.View;

import com.didi.drouter.annotation.Service;

import app.activityresult.core.route.RouteRegistry;
import app.activityresult.core.service.AppContextHolder;
import app.activityresult.internal.RouteController;
import app.activityresult.internal.RouteEntry;

/**
 * The component table: for each component (page, tab entry or service) of the app, the factory of
 * {@code app.plugin.factory} that builds it, and the loader that puts them into the router's route
 * table and service registry. Factories are looked up by name, so that a component whose module is
 * not in the app is left out.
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

    private static boolean loaded;

    private ComponentRegistry() {
    }

    /**
     * Puts every component of the app into the router: a service (a class marked with DRouter's
     * {@link Service}) is made once and registered for each interface it serves; a page is
     * registered as a route named by its class name, made by its factory when asked for.
     */
    public static synchronized void registerAll(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String[] row : TABLE) {
            ComponentFactory factory = load(row[1]);
            Class<?> type = factory == null ? null : classOf(row[0]);
            if (type == null) {
                continue;
            }
            Service service = type.getAnnotation(Service.class);
            if (service != null) {
                Object instance = factory.newInstance(context);
                for (Class<?> function : service.function()) {
                    register(function, instance);
                }
            } else {
                RouteRegistry.register(new ComponentRoute(routeType(type), row[0], type, factory));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void register(Class<T> function, Object instance) {
        AppContextHolder.register(function, (T) instance);
    }

    private static int routeType(Class<?> type) {
        if (View.class.isAssignableFrom(type)) {
            return 3;
        }
        return RouteController.class.isAssignableFrom(type) ? 4 : 2;
    }

    private static Class<?> classOf(String className) {
        try {
            return Class.forName(className, false, ComponentRegistry.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static ComponentFactory load(String factoryName) {
        try {
            return (ComponentFactory) Class.forName(FACTORIES + factoryName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** A route whose target its component factory makes. */
    private static final class ComponentRoute extends RouteEntry {
        private final ComponentFactory factory;

        ComponentRoute(int type, String name, Class<?> target, ComponentFactory factory) {
            super(type, name, target, 0, false);
            this.factory = factory;
        }

        @Override
        public Factory getFactory() {
            return context -> factory.newInstance(context instanceof Context ? (Context) context : null);
        }
    }
}
