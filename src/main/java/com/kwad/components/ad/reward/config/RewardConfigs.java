/*
 * Declares the reward module's remote settings as static config items, each pairing a key produced
 * at class initialisation by Decryptor.decrypt2 or StringDecoder.decode with a default value.
 * Other code reads these shared fields directly. Because init() has an empty body, calling it only
 * forces the class to load and run every field initialiser.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class RewardConfigs {
	@InvokeBy(
		invokerClass = HostKeywordProvider.class,
		methodId = "initConfigList"
	)
	public static void init() {
	}

	/**
	 * Int items here default to 0, boolean items to false and string items to an empty string,
	 * except where a line below notes its own default.
	 */
	public static IntConfigItem intConfigA = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 51), 0);
	/**
	 * Default 15, unlike the zero defaults around it.
	 */
	public static IntConfigItem durationSeconds = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 55), 15);
	public static IntConfigItem intConfigC = new IntConfigItem(StringDecoder.decode(new byte[] {}, 64), 0);
	public static BooleanConfigItem boolConfigD = new BooleanConfigItem(Decryptor.decrypt2(new byte[] {}, 124), false);
	public static StringConfigItem stringConfigE = new StringConfigItem(StringDecoder.decode(new byte[] {}, 142), "");
	public static StringConfigItem stringConfigF = new StringConfigItem(Decryptor.decrypt2(new byte[] {}, 96), "");
	public static IntConfigItem intConfigG = new IntConfigItem(StringDecoder.decode(new byte[] {}, 189), 0);
	public static IntConfigItem intConfigH = new IntConfigItem(StringDecoder.decode(new byte[] {}, 2), 0);
	public static IntConfigItem intConfigI = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 3), 0);
	/**
	 * Default 3000.
	 */
	public static IntConfigItem delayMillis = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 74), 3000);
	/**
	 * Default 1.
	 */
	public static IntConfigItem maxCount = new IntConfigItem(StringDecoder.decode(new byte[] {}, 245), 1);
	/**
	 * Float item with a default of 0F.
	 */
	public static FloatConfigItem ratio = new FloatConfigItem(Decryptor.decrypt2(new byte[] {}, 197), 0F);
	public static BooleanConfigItem boolConfigM = new BooleanConfigItem(Decryptor.decrypt2(new byte[] {}, 90), false);
	public static IntConfigItem intConfigN = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 16), 0);
	public static BooleanConfigItem boolConfigO = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 100), false);
	public static IntConfigItem intConfigP = new IntConfigItem(Decryptor.decrypt2(new byte[] {}, 105), 0);
	public static BooleanConfigItem boolConfigQ = new BooleanConfigItem(StringDecoder.decode(new byte[] {}, 224), false);
	public static BooleanConfigItem boolConfigR = new BooleanConfigItem(Decryptor.decrypt2(new byte[] {}, 180), false);
}
