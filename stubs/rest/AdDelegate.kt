/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * the call adapter factory type; rest.ApiRetrofit runs its calls on the adapter's scheduler.
 */
package rest

import io.reactivex.rxjava3.core.Scheduler

object AdDelegate {
    abstract class WebClient(val scheduler: Scheduler)
}
