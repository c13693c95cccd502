// Stand-in for the Kuaishou ad SDK's interstitial widget helper type (outside code): the helper of the screen's extra
// widgets, which are not in this app, so destroying it has nothing to end.
package com.kwad.components.ad.interstitial.widget;

public class InterstitialWidgetHelper {
    public void destroy() {
    }
}
