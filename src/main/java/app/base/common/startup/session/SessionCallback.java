/*
 * Empty interface with no methods; implementers inherit nothing from it.
 */
package app.base.common.startup.session;

public interface SessionCallback {

}
