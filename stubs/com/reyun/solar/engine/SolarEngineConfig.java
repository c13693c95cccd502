/* Stand-in for the Reyun SolarEngine SDK settings (no registry serves it). */
package com.reyun.solar.engine;

/**
 * Settings that hold the attribution listener and the debug flag; logEnabled and enable2GReporting
 * change nothing here.
 */
public class SolarEngineConfig {
    OnAttributionListener attributionListener;
    boolean debug;

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.attributionListener = listener;
    }

    public static class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        public Builder logEnabled() { return this; }

        public Builder enable2GReporting(boolean enable) { return this; }

        public Builder isDebugModel(boolean debug) { config.debug = debug; return this; }

        public SolarEngineConfig build() { return config; }
    }
}
