/*
 * Empty interface with no methods; AdConfigProvider.loadAd receives it as its listener.
 */
package app.ads.config;

public interface AdLoadListener {

}
