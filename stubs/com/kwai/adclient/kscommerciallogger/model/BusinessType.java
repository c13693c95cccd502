// Stand-in for the Kuaishou commercial logger's business kinds (outside code): which ad business an event is about.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    DEFAULT, COMMERCIAL, OTHER, AD_FEED, AD_REWARD, AD_FULLSCREEN, AD_SPLASH, AD_DRAW, AD_INTERSTITIAL, AD_BANNER
}
