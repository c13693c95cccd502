/*
 * Checks that ViewLayoutUtils.inflateLayout with attach set to false returns a view built against
 * the parent but not added to it: the parent stays empty and the view has no parent.
 */
package com.kwad.sdk.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLayoutUtilsTest {

    @Test
    public void inflateWithoutAttachReturnsTheDetachedView() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A platform layout keeps the test free of app resources.
        View view = ViewLayoutUtils.inflateLayout(parent, android.R.layout.simple_list_item_1, false);

        assertEquals(0, parent.getChildCount());
        assertNull(view.getParent());
    }
}
