/*
 * Maps NativeAdMonitor.NativeReportMsg, an int state plus two container strings, to and from JSON.
 * Reading uses opt accessors, so missing keys give 0 or an empty string, and the text null is
 * cleared to empty. Writing skips a zero state and any null or empty string, so the output holds
 * only fields that carry a value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NativeReportMsgParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
	}

	private static void parseFields(NativeAdMonitor.NativeReportMsg NativeReportMsg,
									JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt also coerces numeric strings, so a state sent as text such as "2" parses to 2.
		NativeReportMsg.state = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 103));
		// optString turns a JSON null into the text "null"; store it as empty instead
		NativeReportMsg.containerType = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 177));
		if (JSONObject.NULL.toString().equals(NativeReportMsg.containerType)) {
			NativeReportMsg.containerType = "";
		}
		NativeReportMsg.containerName = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 92));
		if (JSONObject.NULL.toString().equals(NativeReportMsg.containerName)) {
			NativeReportMsg.containerName = "";
		}
	}

	private static JSONObject buildJson(NativeAdMonitor.NativeReportMsg NativeReportMsg, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A state of 0 cannot be told apart from an unset one and is therefore never written.
		if (NativeReportMsg.state != 0) {
			JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 126), NativeReportMsg.state);
		}
		// Null is tested first so equals never runs on a null reference.
		if (!(NativeReportMsg.containerType == null || NativeReportMsg.containerType.equals(""))) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), NativeReportMsg.containerType);
		}
		if (!(NativeReportMsg.containerName == null || NativeReportMsg.containerName.equals(""))) {
			JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 174), NativeReportMsg.containerName);
		}
		return jSONObject;
	}
}
