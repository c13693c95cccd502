// Stand-in for the Kuaishou ad SDK's ad-log sender (outside code). The ad-log server is not rebuilt: reports go to
// the SDK's commercial log (raw ones unsampled, the same here).
package com.kwad.sdk.core.report;

import com.kwad.sdk.commercial.CommercialReporter;

public final class ReportSender {
    private ReportSender() {
    }

    public static void send(ActionReport report) {
        send(report, false);
    }

    public static void send(ActionReport report, boolean raw) {
        if (report != null) {
            CommercialReporter.report(report);
        }
    }
}
