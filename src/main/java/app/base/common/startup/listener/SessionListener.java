/*
 * Empty interface with no methods; implementers inherit nothing from it.
 */
package app.base.common.startup.listener;

public interface SessionListener {

}
