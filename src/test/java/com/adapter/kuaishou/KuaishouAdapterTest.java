package com.adapter.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.kwad.sdk.SdkStatusManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.base.AdManager;
import ad.base.AdManager2;
import ad.base.AdSlot2;
import ad.base.ConfigStore;
import app.ads.manager.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    /**
     * The set-up with the configured app id starts the Kuaishou SDK with that id; then a slot's load goes through the
     * adapter and the network's "no ad" fails the slot (its ad types are hidden strings, so every type takes the
     * unknown branch).
     */
    @Test
    public void loadOfSetUpAdapterFailsTheSlot() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().applicationAttachBaseContext(app, app);
        AdManager2.getInstance().applicationAttachBaseContext(app, app);
        AdManager2.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(activity);
        adapter.loadAdSource(new ConfigStore("", "ks-app"));
        assertTrue(SdkStatusManager.getInstance().isInitialized());
        assertEquals("ks-app", ServiceProvider.get(SdkSwitchConfig.class).getAppId());

        AdSlot2 slot = AdManager.getSharedInstance().getAdItem("{\"key\":\"home\",\"platform\":\"\",\"code\":\"unit-ks\"}");
        adapter.loadAD(slot);
        assertEquals(AdSlot2.STATE_FAILED, slot.getState());
    }
}
