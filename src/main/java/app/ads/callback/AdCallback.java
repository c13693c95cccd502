/*
 * Empty interface with no methods; AdRequestListener takes it as its callback argument.
 */
package app.ads.callback;

public interface AdCallback {

}
