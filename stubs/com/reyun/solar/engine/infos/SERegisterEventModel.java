/* Stand-in for the Reyun SolarEngine SDK register event (no registry serves it). */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SERegisterEventModel {
    public final String registerType;
    public final String registerStatus;
    public final JSONObject properties;

    public SERegisterEventModel(String registerType, String registerStatus, JSONObject properties) {
        this.registerType = registerType;
        this.registerStatus = registerStatus;
        this.properties = properties;
    }
}
