package com.quanerel.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterTestSetup;
import app.tasks.queue.FragmentCache;
import app.util2.MmkvPrefs;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        RouterTestSetup.prepare(app);
    }

    private DeepLinkActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(ApplicationProvider.getApplicationContext(), DeepLinkActivity.class);
        return Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
    }

    /**
     * A link whose path the remote config maps to a page leaves the jump marker and hands over (the entry closes);
     * a path the config does not know keeps the entry open, and a link without a path closes it at once.
     */
    @Test
    public void configuredPathJumpsToItsPage() {
        MmkvPrefs.putString3("/promo", "/page/promo");
        DeepLinkActivity jumped = open("https://example.com/promo?from=push");
        assertTrue(jumped.isFinishing());
        assertEquals(true, FragmentCache.getInstance().take(""));

        assertFalse(open("https://example.com/unknown").isFinishing());
        assertTrue(open("https://example.com").isFinishing());
    }
}
