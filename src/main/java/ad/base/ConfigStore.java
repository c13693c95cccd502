package ad.base;

/** An ad source an adapter starts its SDK with: the platform's name and the app id the platform gave. */
public class ConfigStore {

    private final String primaryValue;
    private final String secondaryValue;

    public ConfigStore(String primaryValue, String secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }
}
