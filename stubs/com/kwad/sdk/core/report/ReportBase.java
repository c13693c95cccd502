// Stand-in for the Kuaishou ad SDK's base of typed reporters (outside code): a reporter of one kind and name that
// sends action reports of its type.
package com.kwad.sdk.core.report;

import android.content.Context;

public class ReportBase {
    protected final Context context;
    protected final String category;
    protected final int type;
    protected final String name;

    public ReportBase(Context context, String category, int type, String name) {
        this.context = context;
        this.category = category;
        this.type = type;
        this.name = name;
    }

    public void report(String message) {
        ActionReport report = new ActionReport(type);
        report.logCode = category;
        report.logMessage = message;
        ReportSender.send(report);
    }
}
