/*
 * Points ServiceProvider at a ContextWrapper with no base whose getApplicationContext returns
 * itself. It clears the cached application fields in ActivityMonitor and ContextHelper by
 * reflection and expects ContextHelper.getApplication2 to return null. The finally block restores
 * the real application for later tests.
 */
package com.kwad.sdk.context;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.service.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ContextHelperTest {

    // The SDK holds a context that leads to no application: the lookup reports it and answers null.
    @Test
    public void answersNullWhenNoApplicationIsFound() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSdk.init(app, "90010", "Demo app");
        ServiceProvider.init(new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        // Both static caches are cleared, so the lookup cannot answer from an application stored
        // by an earlier init.
        ReflectionHelpers.setStaticField(ActivityMonitor.class, "application", null);
        ReflectionHelpers.setStaticField(ContextHelper.class, "cachedApplication", null);
        try {
            assertNull(ContextHelper.getApplication2());
        } finally {
            // Restored in finally so a failed assertion does not leave the self-referencing
            // wrapper in place.
            ServiceProvider.init(app);
        }
    }
}
