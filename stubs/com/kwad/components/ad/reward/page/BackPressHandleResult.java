// Stand-in for the Kuaishou ad SDK's back-press result (outside code): whether a screen part took the back key.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED,
    NOT_HANDLED
}
