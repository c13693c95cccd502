/*
 * Reports ad-template log status events, keyed on an AdTemplate with an optional RetryTask. Each
 * public method fills an AdLogReportStatus with an action code (start 1, impression 2, dismiss 3,
 * click 4, error and errorCode 5) and the position. The error-bearing methods also add the error
 * reason, code and message. The filled status then goes to reportInternal. Click, dismiss and
 * error are sent as important, while start, impression and errorCode go through report as
 * ordinary. Any Throwable is caught and forwarded to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import app.crypto2.Decryptor;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportParamFactory;
import com.kwad.sdk.core.adlog.retry.RetryTask;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.decode.StringDecoder;

public final class AdTemplateLogReporter {
    /**
     * Ordinary-priority path; retryTask may be null here as well.
     */
    private static void report(AdTemplate adTemplate, @Nullable RetryTask retryTask, AdLogReportStatus adLogReportStatus) {
        reportInternal(adTemplate, retryTask, false, adLogReportStatus);
    }

    public static void reportClick(AdTemplate adTemplate, int position, String errorReason, int errorCode, String errorMessage, RetryTask retryTask) {
        try {
            reportInternal(adTemplate, retryTask, true, AdLogReportStatus.obtain().setAction(4).setPosition(position).setErrorReason(errorReason).setErrorCode(errorCode).setErrorMessage(errorMessage).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDismiss(AdTemplate adTemplate, int position, String errorReason, int errorCode, String errorMessage, RetryTask retryTask) {
        try {
            reportInternal(adTemplate, retryTask, true, AdLogReportStatus.obtain().setAction(3).setPosition(position).setErrorReason(errorReason).setErrorCode(errorCode).setErrorMessage(errorMessage).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportError(AdTemplate adTemplate, int position, String errorReason, int errorCode, String errorMessage, RetryTask retryTask) {
        try {
            reportInternal(adTemplate, retryTask, true, AdLogReportStatus.obtain().setAction(5).setPosition(position).setErrorReason(errorReason).setErrorCode(errorCode).setErrorMessage(errorMessage).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportErrorCode(AdTemplate adTemplate, int position, String errorReason, int errorCode, String errorMessage, RetryTask retryTask) {
        try {
            // Sends the fixed code 100004 in place of the errorCode argument. It uses the ordinary
            // path, so it is sampled far less often than reportError, which shares action code 5.
            report(adTemplate, retryTask, AdLogReportStatus.obtain().setAction(5).setPosition(position).setErrorReason(errorReason).setErrorCode(100004).setErrorMessage(errorMessage).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportImpression(AdTemplate adTemplate, int position, RetryTask retryTask) {
        try {
            report(adTemplate, retryTask, AdLogReportStatus.obtain().setAction(2).setPosition(position).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * With a retry task, retry type 1 and the task's retry count are attached. Without one, those
     * fields stay as AdLogReportStatus.obtain left them.
     */
    private static void reportInternal(AdTemplate adTemplate, @Nullable RetryTask retryTask, boolean important, AdLogReportStatus adLogReportStatus) {
        if (retryTask != null) {
            adLogReportStatus.setRetryType(1).setRetryCount(retryTask.retryCount);
        }
        // The important flag picks the event name and both rates. Important events use sample rate
        // 0.01 and rate 1.0, ordinary ones 1.0E-4 and 0.01, so an ordinary event is sampled a
        // hundred times less often than an important one.
        CommercialReporter.report(CommercialEventBuilder.obtain().setEventName(important ? StringDecoder.decode(new byte[]{}, 103) : StringDecoder.decode(new byte[]{}, 139)).setSampleRate(important ? 0.01d : 1.0E-4d).setRate(important ? 1.0d : 0.01d).setParams(ReportParamFactory.fromTemplate(adTemplate)).putParam(Decryptor.decrypt2(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 14)).setData(adLogReportStatus));
    }

    public static void reportStart(AdTemplate adTemplate, int position, RetryTask retryTask) {
        try {
            report(adTemplate, retryTask, AdLogReportStatus.obtain().setAction(1).setPosition(position).setAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
