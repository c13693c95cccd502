package com.kwad.components.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The banner loader keeps, of the ads the server answered, the video ads and the ads with an image, and gives them
 * the request's scene. (A whole load stops before the network: the ad cache's database name is a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private static AdTemplate ad(int materialType, String imageUrl) {
        AdInfo info = new AdInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialType = materialType;
        info.adMaterialInfo.materialFeatureList = new ArrayList<>();
        if (imageUrl != null) {
            AdInfo.AdMaterialInfo.MaterialFeature image = new AdInfo.AdMaterialInfo.MaterialFeature();
            image.featureType = 2;
            image.materialUrl = imageUrl;
            info.adMaterialInfo.materialFeatureList.add(image);
        }
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(info));
        return template;
    }

    @Test
    public void bannerKeepsVideoAndImageAdsOfItsScene() {
        AdTemplate video = ad(1, null);
        AdTemplate image = ad(2, "http://img.test/a.png");
        AdTemplate noMaterial = ad(2, null);
        SceneImpl scene = new SceneImpl();

        List<?> kept = BannerAdLoader.filterTemplates(scene, Arrays.asList(video, null, image, noMaterial));

        assertEquals(Arrays.asList(video, image), kept);
        assertSame(scene, video.mAdScene);
        assertSame(scene, image.mAdScene);
    }
}
