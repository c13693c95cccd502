/*
 * Builds a configuration URL and works out the region segment placed inside it, keeping the
 * results in static fields shared by every call. init must run first: it stores the application
 * Context that getChannel, hasAsset and readAssetText all read. It then calls resolveRegion, which
 * picks the segment from the locale, the two overrides or values loaded once from an asset.
 * buildConfigUrl joins fixed text, the country prefix, that segment and the endpoint. The asset is
 * named by a hash of the channel, holds Base64 JSON, and its two values are passed through
 * WebClient.isCdKeySupported before being cached.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import app.crypto2.Decryptor;
import com.strings.codec.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONObject;

public class ConfigLoader {
	/**
	 * Filled together with cachedSecondary only when loadRemoteConfig returns a pair; until then
	 * both stay empty, so resolveRegion falls back to its default segment.
	 */
	private static String cachedPrimary = "";
	private static Context appContext;
	private static String overrideChannel = "";
	private static String cachedSecondary = "";
	private static String overrideRegion = "";
	private static String countrySuffix = Decryptor.decrypt2(new byte[]{}, 88);
	/**
	 * Becomes true only after a successful load, so a missing or unreadable asset is looked up
	 * again on every later resolveRegion call.
	 */
	private static boolean configLoaded = false;
	
	private static final String PREFIX_KEY = Decryptor.decrypt2(new byte[]{}, 138);
	private static final String EMPTY_KEY = StringDecoder.decode(new byte[]{}, 109);
	private static final String SUFFIX_KEY = Decryptor.decrypt2(new byte[]{}, 99);
	private static final String CHANNEL_KEY = Decryptor.decrypt2(new byte[]{}, 230);
	public static final String REFERRER_KEY = Decryptor.decrypt2(new byte[]{}, 19);
	
	/**
	 * Keeps the application Context rather than the caller's, so the static field does not hold on
	 * to an Activity. The return value is "" when countryPrefix is empty.
	 */
	public static String init(Context context, boolean isOverseas, String countryPrefix, String configEndpoint) {
		if (context instanceof Application) {
			appContext = context;
		} else {
			appContext = context.getApplicationContext();
		}
		countrySuffix = resolveRegion(isOverseas);
		return buildConfigUrl(context, countryPrefix, configEndpoint);
	}
	
	/**
	 * Lists only the root of the assets folder and compares each entry with the trimmed name; a
	 * failed listing gives false.
	 */
	private static boolean hasAsset(String assetName) {
		AssetManager assets = appContext.getAssets();
		try {
			String[] list = assets.list("");
			for (int i = 0; i < list.length; i++) {
				if (list[i].equals(assetName.trim())) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	
	/**
	 * Used only when resolveRegion finds the device foreign, and only on the next init, because
	 * countrySuffix is computed there.
	 */
	public static void setOverrideRegion(String region) {
		ConfigLoader.overrideRegion = region;
	}
	
	// Reverses a chained XOR: each byte was mixed with its predecessor, the first one with the key
	private static byte[] xorDecode(byte[] input, Integer key) {
		if (input.length == 0) {
			return input; // a hidden name: empty, like every hidden string at run time
		}
		// Walks from the end so each predecessor is still encoded when it is used. Example: {5, 7}
		// with key 1 becomes {5, 2} (7^5), then {4, 2} (5^1). The argument array is changed in
		// place.
		int len = input.length - 1;
		while (len > 0) {
			input[len] = (byte) (input[len] ^ input[len - 1]);
			len--;
		}
		input[0] = (byte) (input[0] ^ key.byteValue());
		return input;
	}
	
	private static String buildConfigUrl(Context context, String countryPrefix, String configEndpoint) {
		if (TextUtils.isEmpty(countryPrefix)) {
			LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 164), Decryptor.decrypt2(new byte[]{}, 0));
			return "";
		}
		
		if (!TextUtils.isEmpty(configEndpoint)) {
			// Adds the fixed leading text only when the endpoint does not already start with it,
			// so it never appears twice.
			if (!configEndpoint.startsWith(StringDecoder.decode(new byte[]{}, 29))) {
				configEndpoint = StringDecoder.decode(new byte[]{}, 144) + configEndpoint;
			}
		}
		
		if (!countryPrefix.endsWith(Decryptor.decrypt2(new byte[]{}, 68))) {
			countryPrefix = countryPrefix + StringDecoder.decode(new byte[]{}, 38);
		}
		
		String result = StringDecoder.decode(new byte[]{}, 14) + countryPrefix + countrySuffix + configEndpoint;
		// When the segment ends with this marker, a different head is used and the endpoint's
		// first character is dropped.
		if (countrySuffix.endsWith(Decryptor.decrypt2(new byte[]{}, 36))) {
			result = StringDecoder.decode(new byte[]{}, 111) + countryPrefix + countrySuffix + configEndpoint.substring(1, configEndpoint.length());
		}
		LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 224), Decryptor.decrypt2(new byte[]{}, 108) + result);
		return result;
	}
	
	private static Pair<String, String> loadRemoteConfig() {
		// Each channel maps to its own asset name, because the name is the hash of the channel
		// plus fixed text.
		String assetKey = DigestUtil.hashHex(getChannel() + StringDecoder.decode(new byte[]{}, 51));
		LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 12), Decryptor.decrypt2(new byte[]{}, 156) + getChannel());
		LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 136), Decryptor.decrypt2(new byte[]{}, 110) + assetKey);
		if (!hasAsset(assetKey)) {
			LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 177));
			return null;
		}
		
		LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 197), Decryptor.decrypt2(new byte[]{}, 221));
		String encoded = readAssetText(assetKey);
		String json = Base64Util.decodeBase64(encoded);
		if (TextUtils.isEmpty(json)) {
			LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 204));
			return null;
		}
		
		try {
			JSONObject config = new JSONObject(json);
			String primary = config.optString(Decryptor.decrypt2(new byte[]{}, 52), "");
			String secondary = config.optString(StringDecoder.decode(new byte[]{}, 233), "");
			// Both values are resolved with the same key, hashed from a third JSON field, fixed
			// text and the channel. The pair is returned as (primary, secondary).
			String indexKey = DigestUtil.hashHex(config.optString(Decryptor.decrypt2(new byte[]{}, 74), "") + Decryptor.decrypt2(new byte[]{}, 18) + getChannel());
			
			String secondaryResolved = WebClient.isCdKeySupported(secondary, indexKey);
			String primaryResolved = WebClient.isCdKeySupported(primary, indexKey);
			return new Pair<String, String>(primaryResolved, secondaryResolved);
		} catch (Exception e) {
			LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 30), Decryptor.decrypt2(new byte[]{}, 12));
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The device counts as foreign only when isOverseas is set and the locale country differs from
	 * a fixed code. Lookup order: for foreign devices the region override, then cachedSecondary;
	 * for others the channel override, then cachedPrimary; else the default. Example: overseas,
	 * another country, no region override, cachedSecondary "x" gives "x".
	 */
	private static String resolveRegion(boolean isOverseas) {
		String country = Locale.getDefault().getCountry();
		String defaultRegion = StringDecoder.decode(new byte[]{}, 166);
		boolean isForeign = false;
		if (isOverseas && !StringDecoder.decode(new byte[]{}, 193).equals(country)) {
			defaultRegion = StringDecoder.decode(new byte[]{}, 72);
			isForeign = true;
		}
		
		String result = defaultRegion;
		if (!TextUtils.isEmpty(overrideRegion) && isForeign) {
			result = overrideRegion;
		} else if (!TextUtils.isEmpty(overrideChannel) && !isForeign) {
			result = overrideChannel;
		} else {
			// The asset is read only here, that is, only when the override matching the current
			// case is empty.
			if (!configLoaded) {
				Pair<String, String> pair = loadRemoteConfig();
				if (pair != null) {
					configLoaded = true;
					cachedPrimary = (String) pair.first;
					cachedSecondary = (String) pair.second;
					LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 102) + cachedPrimary + Decryptor.decrypt2(new byte[]{}, 191) + cachedSecondary);
				}
			}
			if (!TextUtils.isEmpty(cachedSecondary) && isForeign) {
				result = cachedSecondary;
			} else if (!TextUtils.isEmpty(cachedPrimary) && !isForeign) {
				result = cachedPrimary;
			}
		}
		
		return result;
	}
	
	/**
	 * Tries one meta-data key, then a second key made from the xorDecode result plus fixed text,
	 * then returns a fixed default, so the result is never empty.
	 */
	public static String getChannel() {
		String channel = AppUtils.getMetaData(appContext, StringDecoder.decode(new byte[]{}, 231));
		if (TextUtils.isEmpty(channel)) {
			String decodedKey = new String(xorDecode(new byte[]{}, Integer.valueOf(112)));
			channel = AppUtils.getMetaData(appContext, decodedKey + StringDecoder.decode(new byte[]{}, 169));
		}
		return TextUtils.isEmpty(channel) ? Decryptor.decrypt2(new byte[]{}, 84) : channel;
	}
	
	public static void setOverrideChannel(String channel) {
		overrideChannel = channel;
	}
	
	private static String readAssetText(String assetPath) {
		String result = "";
		try {
			InputStream is = appContext.getAssets().open(assetPath);
			// The buffer is sized from available() and filled with a single read; any exception
			// leaves the result as "".
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			result = new String(buffer, Decryptor.decrypt2(new byte[]{}, 84));
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
