/*
 * Fills the settings cache on load with one string value per key from getKeys, choosing between
 * two fixed decoded values by whether that key also appears in getKeys2.
 */
package app.ads.config3;

import app.crypto2.Decryptor;
import com.strings.decoder.StringDecoder;

import java.util.List;

public abstract class BaseKeyItem extends AbstractSettings {
    
    
    @Override
    public void load() {
        // Fetched once before the loop, so every key is checked against the same list.
        List<String> k2 = getKeys2();
        for (String key : getKeys()) {
            String value;
            if (k2.contains(key)) {
                value = StringDecoder.decode(new byte[]{-50}, 255);
            } else {
                value = Decryptor.decrypt2(new byte[]{}, 213);
            }
            getCache().put(key, value);
        }
    }

    public abstract List<String> getKeys2();
}
