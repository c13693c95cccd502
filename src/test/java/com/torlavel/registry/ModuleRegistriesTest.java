/*
 * Runs under Robolectric and checks three module registries through the MapProvider interface.
 * Each must map a service class to a SparseArray whose entry at key 0 implements that class. One
 * helper does the lookup and assertion for each registry and service pair.
 */
package com.torlavel.registry;

import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.velraria.info.ModuleMapRegistry;
import com.wellevio.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import ads.plugin.Analytics;
import ads.plugin.VisibilityListener;
import sdk.core.base.common.registry.MapProvider;
import sdk.core.base.common.registry.target.AdDelegate;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistriesTest {

    /** Each module registry answers its service interface with an implementation of it at index 0. */
    @Test
    public void registriesAnswerTheirServices() {
        assertServes(new ComponentRegistry(), Analytics.class);
        assertServes(new ModuleMapRegistry(), VisibilityListener.class);
        assertServes(new ServiceRegistry(), AdDelegate.class);
    }

    private static void assertServes(MapProvider registry, Class<?> service) {
        HashMap<Class, SparseArray<Object>> map = registry.getMap();
        // If the SparseArray has no entry at key 0, get gives null and isInstance is false, so the
        // assertion fails. If the service key is missing from the map, the test fails with a
        // NullPointerException instead.
        assertTrue(service.isInstance(map.get(service).get(0)));
    }
}
