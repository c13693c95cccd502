// Stand-in for the Kuaishou ad SDK's interstitial-ad reporter (outside code): the interstitial's events (video cache
// start and failure, the screen bound and shown, its show status and visibility, item clicks, play duration, other
// events by type) as ActionReports of the ad log, which ReportSender writes to the commercial log (the log server
// is not rebuilt). The action types are this stand-in's own.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.core.report.ReportSender;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    public static final int ACTION_CACHE_START = 401;
    public static final int ACTION_CACHE_FAILED = 402;
    public static final int ACTION_PAGE_BIND = 403;
    public static final int ACTION_PAGE_SHOW = 404;
    public static final int ACTION_SHOW_STATUS = 405;
    public static final int ACTION_VISIBILITY = 406;
    public static final int ACTION_ITEM_CLICK = 407;
    public static final int ACTION_PLAY_DURATION = 408;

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

    // An event of the given type with its status.
    public void report(AdTemplate template, long status, long actionType) {
        ActionReport report = new ActionReport(actionType, template);
        report.status = status;
        ReportSender.send(report);
    }

    public void reportPageBind(AdTemplate template) {
        ReportSender.send(new ActionReport(ACTION_PAGE_BIND, template));
    }

    public void reportPageShow(AdTemplate template) {
        ReportSender.send(new ActionReport(ACTION_PAGE_SHOW, template));
    }

    public void reportShowStatus(AdTemplate template, int status) {
        report(template, status, ACTION_SHOW_STATUS);
    }

    public void reportVisibility(AdTemplate template, boolean visible) {
        report(template, visible ? 1 : 0, ACTION_VISIBILITY);
    }

    public void reportItemClick(AdTemplate template, long itemClickType, int clickArea) {
        ActionReport report = new ActionReport(ACTION_ITEM_CLICK, template);
        report.status = itemClickType;
        report.clickArea = clickArea;
        ReportSender.send(report);
    }

    public void reportPlayDuration(AdTemplate template, long playedDuration, long totalDuration) {
        ActionReport report = new ActionReport(ACTION_PLAY_DURATION, template);
        report.playDuration = playedDuration;
        report.adDuration = totalDuration;
        ReportSender.send(report);
    }
}
