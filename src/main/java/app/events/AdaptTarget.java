package app.events;

/** The app and device facts a screen-adaptation target reports. */
public interface AdaptTarget {

    String getAppId();

    String getChannel();

    String getOaid();

    String getVersion();

    String getSdkVersion();

    String getBuildType();

    String getDeviceId();

    String getRegion();

    String getBrand();

    String getModel();

    String getOsName();
}
