/* Stand-in for the Kuaishou ad SDK's splash agent: every load answers "no ad", and no splash is shown. */
package ksads.sdk.agent.impl;

public class ConfigCallback extends KsAgent {

    private static final ConfigCallback INSTANCE = new ConfigCallback();

    public static ConfigCallback getInstance() {
        return INSTANCE;
    }

    public void show(String adSourceId, String adPlaceId, String logoAddress) {
    }
}
