/*
 * Supplies the install tip's title, button label and body text from host configuration, falling
 * back to built-in strings when the title or button config is empty.
 */
package com.kwad.sdk.install;

import android.text.TextUtils;

import com.kwad.components.core.util.SizeFormatter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class InstallTipsText {
	/**
	 * A null or empty configured title falls back to the built-in one.
	 */
	public static String getTipsTitle() {
		String title = com.kwad.sdk.core.config.HostKeywordProvider.getTipsTitleConfig();
		if (TextUtils.isEmpty(title)) {
			title = Decryptor.decrypt2(new byte[] {},193);
		}
		return title;
	}

	public static String getTipsButtonText() {
		String button = com.kwad.sdk.core.config.HostKeywordProvider.getTipsButtonTextConfig();
		if (TextUtils.isEmpty(button)) {
			button = Decryptor.decrypt2(new byte[] {},59);
		}
		return button;
	}

	/**
	 * Replaces every occurrence of three placeholder tokens in the host template with the app
	 * name, the formatted package size and the app version, in that order.
	 */
	public static String formatTipsText(AdInfo info) {
		String text = com.kwad.sdk.core.config.HostKeywordProvider.getTipsTextTemplate();
		text = text.replace(Decryptor.decrypt2(new byte[] {},47), info.adBaseInfo.appName);
		String packageSize = SizeFormatter.formatFileSize(info.adBaseInfo.packageSize, true);
		text = text.replace(Decryptor.decrypt2(new byte[] {},65), packageSize);
		text = text.replace(StringDecoder.decode(new byte[] {},172), info.adBaseInfo.appVersion);
		return text;
	}
}
