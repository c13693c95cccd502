/*
 * Holds a nested Listener interface that declares no methods, so it can serve only as a marker
 * type.
 */
package com.ads.adapter;

public class Callbacks {
    public interface Listener {

    }
}
