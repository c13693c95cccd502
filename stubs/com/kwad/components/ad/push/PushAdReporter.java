// Stand-in for the Kuaishou ad SDK's push-ad reporter (outside code): the ad server is not rebuilt, so it counts the
// push ads shown and dismissed.
package com.kwad.components.ad.push;

public class PushAdReporter {
    private static final PushAdReporter INSTANCE = new PushAdReporter();
    private int shown;
    private int dismissed;

    public static PushAdReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void reportShow() {
        shown++;
    }

    public synchronized void reportDismiss() {
        dismissed++;
    }
}
