/*
 * Callback interface with one method that receives an AppHolder and a CacheWorker to act on.
 */
package app.callbacks;

import app.events2.AppHolder;
import app.events2.CacheWorker;

public interface EventHandler {
    void handle(AppHolder appHolder, CacheWorker cacheWorker);
}
