/*
 * Builds a CommercialEvent for each kind of ad metric and sends it through CommercialReporter.
 * Each public method fills in the name, the time, a fixed status number and at most a few payload
 * fields (message, code, value or detail). It then hands the event to submitEventDefault or
 * submitEvent inside a try block. Any Throwable goes to ServiceProvider.reportSdkCaughtException,
 * so callers never see a failure. submitEvent picks the category and sample rate from its
 * important flag, and only reportFullEvent passes true.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class AdEventLogger {
	/**
	 * Status 6 carries nothing beyond the name and time.
	 */
	public static void reportSimpleEvent(String event, long datetime) {
		try {
			submitEventDefault(new CommercialEvent()
					.setEventName(event).setTime(datetime).setStatus(6L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * Status 1 with only name and time, the same shape as reportSimpleEvent under a different
	 * status.
	 */
	public static void reportLongEvent(String event, long datetime) {
		try {
			submitEventDefault(new CommercialEvent()
					.setEventName(event).setTime(datetime).setStatus(1L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * reportStringEvent, reportDescribedEvent and reportNamedEvent build the same event with the
	 * text in message; only their status differs: 3, 4 and 5.
	 */
	public static void reportStringEvent(String event, long datetime, String string) {
		try {
			submitEventDefault(new CommercialEvent().setEventName(event)
					.setTime(datetime).setMessage(string).setStatus(3L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	public static void reportDescribedEvent(String event, long datetime, String message) {
		try {
			submitEventDefault(new CommercialEvent().setEventName(event)
					.setTime(datetime).setMessage(message).setStatus(4L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	public static void reportNamedEvent(String event, long datetime, String name) {
		try {
			submitEventDefault(new CommercialEvent()
					.setEventName(event).setMessage(name).setTime(datetime).setStatus(5L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * The int goes into the event's code field under status 2.
	 */
	public static void reportIntEvent(String event, long datetime, int data) {
		try {
			submitEventDefault(new CommercialEvent().setEventName(event)
					.setTime(datetime).setCode(data).setStatus(2L));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * Note the crossover: dimensions land in detail and metrics in message, under status 7. This
	 * is the one method here sent as important.
	 */
	public static void reportFullEvent(String event, long datetime, int value, String dimensions, String metrics) {
		try {
			submitEvent(new CommercialEvent().setEventName(event)
					.setTime(datetime).setValue(value)
					.setMessage(metrics).setDetail(dimensions).setStatus(7L), true);
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * Same payload slot as reportIntEvent, the value in code, but tagged with status 8.
	 */
	public static void reportCountEvent(String event, long datetime, int value) {
		try {
			submitEventDefault(new CommercialEvent().setEventName(event)
					.setStatus(8L).setCode(value)
					.setTime(datetime));
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	/**
	 * Every report method except reportFullEvent goes through here, so those events take the
	 * non-important category and sample rate.
	 */
	private static void submitEventDefault(final CommercialEvent event) {
		submitEvent(event, false);
	}

	// Important events are always sent; the rest are sampled at 1%.
	private static void submitEvent(final CommercialEvent event, final boolean important) {
		// A fresh builder is obtained per call; the tag pair and the COMMERCIAL business type are
		// the same for both branches.
		CommercialReporter.report(CommercialEventBuilder.obtain()
				.setCategory(important ? StringDecoder.decrypt(new byte[]{}, 171) : Decryptor.decrypt(new byte[]{}, 214))
				.setSampleRate(important ? 1.0 : 0.01)
				.setTags(Decryptor.decrypt(new byte[]{}, 172), Decryptor.decrypt(new byte[]{}, 37))
				.setEvent(event)
				.setBusinessType(BusinessType.COMMERCIAL));
	}
}
