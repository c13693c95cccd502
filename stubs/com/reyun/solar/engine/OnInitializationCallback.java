/* Stand-in for the Reyun SolarEngine SDK init callback (no registry serves it). */
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
