/*
 * Checks how AdInfoUtils.buildVideoInfo treats an ad whose material list holds a single image
 * feature: the preview's url, width and height must be taken from that feature.
 */
package com.kwad.sdk.core.response.helper;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.VideoPreviewInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoUtilsTest {

    /** An image ad has no video, so its preview shows the cover in the image's own size. */
    @Test
    public void imageAdPreviewTakesImageSize() {
        AdInfo.AdMaterialInfo.MaterialFeature image = new AdInfo.AdMaterialInfo.MaterialFeature();
        // The feature and the material info both carry type 2, the value this test uses for an
        // image ad; the size goes in the videoWidth and videoHeight fields, and 720 by 1280 must
        // come back unchanged as the preview size.
        image.featureType = 2;
        image.materialUrl = "https://example.com/ad.jpg";
        image.videoWidth = 720;
        image.videoHeight = 1280;
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = 2;
        adInfo.adMaterialInfo.materialFeatureList = Collections.singletonList(image);

        VideoPreviewInfo info = AdInfoUtils.buildVideoInfo(adInfo);

        assertEquals("https://example.com/ad.jpg", info.getUrl());
        assertEquals(720, info.getWidth());
        assertEquals(1280, info.getHeight());
    }
}
