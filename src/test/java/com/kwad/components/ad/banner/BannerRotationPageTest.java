package com.kwad.components.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.banner.view.BannerAdView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The banner's rotation page bound to its ads by the presenter framework: it shows the first ad, a tap clicks it,
 * its close button takes the banner away. */
@RunWith(RobolectricTestRunner.class)
public class BannerRotationPageTest {
    @Test
    public void showsTheFirstAdAndClosesTheBanner() {
        FrameLayout container = bannerContainer();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adDescription = "Banner ad";
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(adInfo));
        BannerPageModel model = new BannerPageModel();
        model.adTemplates = new ArrayList<>(List.of(template));
        model.container = container;
        List<String> events = new ArrayList<>();
        model.listener = new BannerPageModel.BannerListener() {
            @Override
            public void onError(int code, String msg) {
                events.add("error");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }
        };
        BannerRotationPage page = new BannerRotationPage();
        page.create(container);
        page.bind(model);
        shadowOf(Looper.getMainLooper()).idle();

        BannerAdView bannerView = findBanner(container.findViewById(R.id.ksad_banner_base_content));
        assertSame(template, model.mAdTemplate);
        assertEquals("Banner ad", ((TextView) bannerView.getChildAt(0)).getText().toString());
        bannerView.getChildAt(0).performClick();
        bannerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "click", "close"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(instrumentedPackages = "com.kwad.components.ad.banner.BannerRotationPage")
    public void rotatesAgainAfterAnEmptyReload() {
        FrameLayout container = bannerContainer();
        BannerPageModel model = new BannerPageModel();
        for (int i = 0; i < 2; i++) {
            AdInfo adInfo = new AdInfo();
            adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
            adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
            adInfo.adBannerInfo.isSupportCarousel = true;
            adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
            AdTemplate template = new AdTemplate();
            template.adInfoList = new ArrayList<>(List.of(adInfo));
            model.adTemplates.add(template);
        }
        List<AdTemplate> ads = model.adTemplates;
        BannerRotationPage page = new BannerRotationPage();
        page.create(container);
        page.bind(model);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ads.get(0), model.mAdTemplate);

        model.adTemplates = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        model.adTemplates = ads;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertSame(ads.get(1), model.mAdTemplate);
    }

    /** An activity's content: the banner's container holding the content view the page shows its ads in. */
    private static FrameLayout bannerContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.ksad_banner_base_content);
        container.addView(content);
        activity.setContentView(container);
        return container;
    }

    private static BannerAdView findBanner(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BannerAdView) {
                return (BannerAdView) child;
            }
        }
        throw new AssertionError("no banner shown");
    }
}
