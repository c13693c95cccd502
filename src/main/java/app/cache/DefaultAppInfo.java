/*
 * Implements AdaptTarget with fixed values and no state: every app, build, device and region
 * getter returns an empty string, so callers never get null from this class.
 */
package app.cache;

import app.events.AdaptTarget;

public final class DefaultAppInfo implements AdaptTarget {

    /**
     * The values are constants, so repeated calls from any thread return the same result.
     */
    @Override public String getAppId()    { return ""; }
    @Override public String getChannel()  { return ""; }
    @Override public String getOaid()     { return ""; }

    @Override public String getVersion()  { return ""; }
    @Override public String getSdkVersion() { return ""; }
    @Override public String getBuildType()  { return ""; }
    @Override public String getDeviceId()   { return ""; }

    @Override public String getRegion() { return ""; }
    @Override public String getBrand() { return ""; }
    @Override public String getModel() { return ""; }
    @Override public String getOsName() { return ""; }
}
