package com.velraria.info;

/**
 * Stand-in for the native ad engine's status bridge (a device-side library that can't be had).
 * Without it the engine is not running: cXpirojaxHjfh() answers 0 (not ready), and no flag is stored.
 */
public final class oncfmf {

    private oncfmf() {
    }

    public static int cXpirojaxHjfh() {
        return 0;
    }

    public static int getStoredInt() {
        return 0;
    }
}
