/*
 * Report type for block events that passes the caller's context and type, plus two fixed names, to
 * ReportBase.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.ReportBase;

import app.crypto2.Decryptor;

public final class BlockReporter extends ReportBase {
    private static String reportName = Decryptor.decrypt(new byte[]{}, 149);

    public BlockReporter(@Nullable Context context, int type) {
        super(context, Decryptor.decrypt(new byte[]{}, 20), type, reportName);
    }
}
