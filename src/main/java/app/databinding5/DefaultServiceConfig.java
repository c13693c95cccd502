/*
 * Registers, through the @Service annotation, a ConfigHolder whose getConfig builds a new
 * one-entry map on each call, mapping Constants.INSTANCE.getFirstKey() to false.
 */
package app.databinding5;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.constants.ConfigHolder;
import app.constants.Constants;

@Service(cache = 0, function = ConfigHolder.class)
public final class DefaultServiceConfig implements ConfigHolder {

  @Override
  public Map<String, Object> getConfig() {
    Boolean it = false;
    return MapsKt.hashMapOf(TuplesKt.to(Constants.INSTANCE.getFirstKey(), it));
  }

}
