/* Stand-in for the Reyun SolarEngine SDK custom event (no registry serves it). */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public final String eventName;
    public final JSONObject properties;
    public final JSONObject presetProperties;

    public SECustomEventModel(String eventName, JSONObject properties, JSONObject presetProperties) {
        this.eventName = eventName;
        this.properties = properties;
        this.presetProperties = presetProperties;
    }
}
