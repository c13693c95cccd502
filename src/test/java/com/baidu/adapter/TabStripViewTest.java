package com.baidu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppState;

@RunWith(RobolectricTestRunner.class)
public class TabStripViewTest {

    /** Reloading the tabs a second time keeps the tab bar and lists each page once. */
    @Test
    public void reloadingTabsAgainKeepsOneTabPerPage() {
        AppState.INSTANCE.setApplication(ApplicationProvider.<Application>getApplicationContext());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ToolTheme);
        TabStripView strip = new TabStripView(activity);
        strip.reloadTabs();
        strip.reloadTabs();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = strip.findViewById(R.id.csk);
        assertEquals(5, tabs.getTabCount());
    }
}
