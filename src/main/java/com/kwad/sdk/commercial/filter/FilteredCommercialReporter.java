/*
 * Builds commercial event reports for an ad template at four phases, plus a network-info report,
 * and hands each one to CommercialReporter. Phase events whose URL contains a keyword from a JSON
 * filter config are dropped before reporting. Each public entry point wraps its work in a
 * try/catch that sends any Throwable to ServiceProvider.reportSdkCaughtException, so callers never
 * see an exception. Phase events go through sendReport, which calls isBlacklisted, which calls
 * loadConfig on every check; the parsed config lives in a static field shared by all calls. The
 * network-info report bypasses the keyword filter.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.network.NetworkInfoBuilder;
import com.kwad.sdk.core.JsonCreator;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

public final class FilteredCommercialReporter {
    /**
     * Null until a non-empty config JSON has been parsed; it is left unchanged when a later read
     * yields an empty string.
     */
    private static FilterConfig cachedConfig = null;

    @KsJson
    public static class FilterConfig extends BaseJsonModel {
        /**
         * Substrings matched against event URLs; isBlacklisted skips null or empty entries.
         */
        public List<String> keywords;
    }

    /**
     * Re-reads the JSON from IntentFlagService on every call and overwrites cachedConfig only when
     * the string is non-empty; with an empty string it returns whatever an earlier call stored,
     * possibly null.
     */
    private static FilterConfig loadConfig() {
        String str = ServiceProvider.get(IntentFlagService.class).getFilterConfigJson();
        if (!TextUtils.isEmpty(str)) {
            cachedConfig = JsonUtils.fromJson(str, new JsonCreator<FilterConfig>() {
                @Override
                public FilterConfig create() {
                    return new FilterConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * Used by the phase 1 and 4 reports; isForce false selects the unforced category and the 0.001
     * sample rate in sendReport.
     */
    private static void sendReportWithoutFlag(AdTemplate template, CommercialEventInfo CommercialEventInfo) {
        sendReport(template, false, CommercialEventInfo);
    }

    private static boolean isBlacklisted(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        FilterConfig config = loadConfig();
        if (config == null) {
            return false;
        }

        List<String> keywords = config.keywords;
        if (keywords == null) {
            return false;
        }

        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) continue;
            if (url.contains(keyword)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unforced phase 4 event; it is still subject to the keyword filter in sendReport.
     */
    public static void reportStageFour(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, CommercialEventInfo.obtain()
                .setPhase(4)
                .setEventType(eventType)
                .setUrl(url)
                .setTemplate(template));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageOne(AdTemplate template, int eventType, String url) {
        try {
            sendReportWithoutFlag(template, CommercialEventInfo.obtain()
                .setPhase(1)
                .setEventType(eventType)
                .setUrl(url)
                .setTemplate(template));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Events whose URL matches a configured keyword are not reported.
    private static void sendReport(AdTemplate template,
                                   boolean isForce,
                                   CommercialEventInfo commercialEventInfo) {
        if (isBlacklisted(commercialEventInfo.url)) {
            return;
        }
        // Forced events get one category and a sample rate of 1, while unforced events get another
        // category and a rate of 0.001, a thousandfold difference.
        CommercialReporter.report(CommercialEventBuilder.create()
            .setCategory(isForce ? Decryptor.decrypt(new byte[]{}, 54) : Decryptor.decrypt(new byte[]{}, 75))
            .setSampleRate(isForce ? 1 : 0.001d)
            .setReportParams(ReportParamFactory.fromTemplate(template))
            .setTags(StringDecoder.decode(new byte[]{}, 125), Decryptor.decrypt(new byte[]{}, 197))
            .setModel(commercialEventInfo));
    }

    /**
     * Sent with sample rate 1 under its own category and tags; it goes straight to
     * CommercialReporter, so the keyword filter does not apply.
     */
    public static void reportNetworkInfo(AdTemplate template, String intentNetType,
                                         String curNetType, String localIpInInt, String remoteHost) {
        try {
            CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(Decryptor.decrypt(new byte[]{}, 253))
                .setSampleRate(1.0d)
                .setReportParams(ReportParamFactory.fromTemplate(template))
                .setTags(StringDecoder.decode(new byte[]{}, 239),
                    StringDecoder.decode(new byte[]{}, 229))
                .setModel(NetworkInfoBuilder.obtain()
                    .setParam1(intentNetType)
                    .setParam2(curNetType)
                    .setParam3(localIpInInt)
                    .setParam4(remoteHost)
                    .setTemplate(template)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Unforced phase 2 event that adds page type and click page to the fields of the other phases.
     */
    public static void reportPageEvent(AdTemplate template, int eventType,
                                       String url, int pageType, int clickPage) {
        try {
            sendReport(template,
                false,
                CommercialEventInfo.obtain()
                    .setPhase(2)
                    .setEventType(eventType)
                    .setUrl(url)
                    .setClickPage(clickPage)
                    .setPageType(pageType)
                    .setTemplate(template));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only forced phase event, so it takes the rate-1 branch in sendReport; it still passes
     * through the keyword filter, and it carries the most fields, including message and host.
     */
    public static void reportDetailedEvent(AdTemplate template,
                                           int stepId,
                                           String url,
                                           String message,
                                           int pageType,
                                           String host,
                                           int clickPage) {
        try {
            sendReport(template,
                true,
                CommercialEventInfo.obtain()
                    .setPhase(3)
                    .setEventType(stepId)
                    .setUrl(url)
                    .setMessage(message)
                    .setPageType(pageType)
                    .setHost(host)
                    .setClickPage(clickPage)
                    .setTemplate(template));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
