package ads.identifier.settings;

public interface AdTrackingSettings {

    boolean isLimitAdTracking();

    void setLimitAdTracking(boolean isEnabled);

    int getTrackingStatus();

}
