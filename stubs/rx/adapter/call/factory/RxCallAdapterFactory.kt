/*
 * Stand-in for the renamed Retrofit RxJava call adapter that the app bundles (no registry serves it under
 * these names): the scheduler on which rest.ApiRetrofit runs its calls.
 */
package rx.adapter.call.factory

import io.reactivex.rxjava3.core.Scheduler
import rest.AdDelegate

class RxCallAdapterFactory private constructor(scheduler: Scheduler) : AdDelegate.WebClient(scheduler) {
    companion object {
        @JvmStatic
        fun create(scheduler: Scheduler): RxCallAdapterFactory = RxCallAdapterFactory(scheduler)
    }
}
