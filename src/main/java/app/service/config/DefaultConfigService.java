/*
 * Registers with DRouter as the ConfigHolder service and returns a new mutable map whose single
 * entry sets Constants' second key to false.
 */
package app.service.config;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.constants.ConfigHolder;
import app.constants.Constants;

@Service(cache = 0, function = ConfigHolder.class)
public final class DefaultConfigService implements ConfigHolder {
    @Override
    public Map<String, Object> getConfig() {
        return MapsKt.hashMapOf(
                TuplesKt.to(Constants.INSTANCE.getSecondKey(), Boolean.FALSE)
        );
    }
}
