// Stand-in for the Kuaishou ad SDK's interstitial-ad reporter (outside code): the interstitial's events (video cache
// start and failure) as ActionReports of the ad log, which ReportSender writes to the commercial log (the log server
// is not rebuilt). The action types are this stand-in's own.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    public static final int ACTION_CACHE_START = 401;
    public static final int ACTION_CACHE_FAILED = 402;

    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    private InterstitialReporter() {
    }

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportCacheStart(AdTemplate template) {
        ReportSender.send(new ActionReport(ACTION_CACHE_START, template));
    }

    public void reportCacheFailed(AdTemplate template, String message) {
        ReportSender.send(new ActionReport(ACTION_CACHE_FAILED, template, message));
    }
}
