/*
 * Sends two kinds of tracking events through the shared ConfigStore.ActivityConfig.instance, each
 * carrying the given adid. Both methods do nothing while that instance is null.
 */
package app.util2;

import android.content.Context;

import app.messaging.ConfigStore;
import com.wellevio.NativeBridge;
import com.strings.codec.StringDecoder;
import app.crypto2.Decryptor;

import java.util.HashMap;

public class StatsReporter {
	public static void reportFlag(Context context, String adid) {
		// NativeBridge decides the flag, and it is sent as the string "1" or "0".
		int flag = NativeBridge.isFlagged(adid) ? 1 : 0;
		if (ConfigStore.ActivityConfig.instance != null) {
			HashMap<String, String> m = new HashMap<String, String>();
			m.put(Decryptor.decrypt2(new byte[]{}, 154), adid);
			m.put(StringDecoder.decode(new byte[]{}, 155), "" + flag);
			ConfigStore.ActivityConfig.instance.track(context, StringDecoder.decode(new byte[]{}, 249), m);
		}
	}
	
	public static void reportEvent(Context context, String adid, HashMap<String, String> m) {
		if (ConfigStore.ActivityConfig.instance != null) {
			// Adds the adid to the caller's own map before tracking, so the caller sees that entry
			// afterwards. Nothing is added when no instance exists.
			m.put(Decryptor.decrypt2(new byte[]{}, 181), adid);
			ConfigStore.ActivityConfig.instance.track(context, Decryptor.decrypt2(new byte[]{}, 41), m);
		}
	}
}
