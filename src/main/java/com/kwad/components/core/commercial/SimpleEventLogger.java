/*
 * Sends CommercialEventExtra events, which can also carry a duration, along the same path as
 * AdEventLogger. Each method fills in name, time, a fixed status and its payload, then calls
 * submitEvent. Any Throwable is passed to ServiceProvider.reportSdkCaughtException instead of
 * reaching the caller. Only reportExtraEvent is sent as important.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class SimpleEventLogger {
	public static void reportExtraEvent(String eventName,
			long eventTime, 
			int eventCount,
			String obj, 
			String objId) {
		try {
			// Mapping: eventCount becomes code, obj becomes message and objId becomes detail,
			// under status 2.
			CommercialEventExtra event = new CommercialEventExtra()
					.setEventName(eventName)
					.setTime(eventTime)
					.setCode(eventCount)
					.setMessage(obj)
					.setDetail(objId)
					.setStatus(2L);
			// Sent as important, so it takes the other category and a sample rate of 1.0.
			submitEvent(event, true);
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	public static void reportTextEvent(String eventName,
			long eventTime,
			String obj) {
		try {
			// Text-only event under status 1, sent non-important.
			CommercialEventExtra event = new CommercialEventExtra()
					.setEventName(eventName)
					.setMessage(obj)
					.setTime(eventTime)
					.setStatus(1L);
			submitEvent(event, false);
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	public static void reportDurationEvent(String eventName, 
			long eventTime, 
			long eventDuration,
			String type) {
		try {
			// The duration has its own field; type rides in message, under status 3.
			CommercialEventExtra event = new CommercialEventExtra()
					.setEventName(eventName)
					.setTime(eventTime)
					.setDuration(eventDuration)
					.setMessage(type)
					.setStatus(3L);
			submitEvent(event, false);
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	// Important events are always sent; the rest are sampled at 1%.
	private static void submitEvent(final CommercialEventExtra event, final boolean important) {
		// Filled the same way as AdEventLogger.submitEvent, with its own decrypt arguments for the
		// category and tags.
		CommercialReporter.report(CommercialEventBuilder.obtain()
				.setCategory(important ? Decryptor.decrypt(new byte[]{}, 248) : StringDecoder.decrypt(new byte[]{}, 4))
				.setSampleRate(important ? 1.0 : 0.01)
				.setTags(Decryptor.decrypt(new byte[]{}, 5), Decryptor.decrypt(new byte[]{}, 70))
				.setEvent(event)
				.setBusinessType(BusinessType.COMMERCIAL));
	}
}
