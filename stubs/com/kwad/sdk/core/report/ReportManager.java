// Stand-in for the Kuaishou ad SDK's report manager (outside code): hands a report to the sender.
package com.kwad.sdk.core.report;

public final class ReportManager {
    private ReportManager() {
    }

    public static void report(ActionReport report) {
        ReportSender.send(report);
    }
}
