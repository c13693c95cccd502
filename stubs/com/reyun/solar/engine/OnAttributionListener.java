/* Stand-in for the Reyun SolarEngine SDK attribution listener (no registry serves it). */
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
