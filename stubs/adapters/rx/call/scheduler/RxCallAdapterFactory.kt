/*
 * Stand-in for the renamed Retrofit RxJava call adapter that the app bundles (no registry serves it under this
 * name): the scheduler on which rest.ApiRetrofit runs its calls.
 */
package adapters.rx.call.scheduler

import io.reactivex.rxjava3.core.Scheduler
import rest.AdDelegate

class RxCallAdapterFactory private constructor(scheduler: Scheduler) : AdDelegate.WebClient(scheduler) {
    companion object {
        @JvmStatic
        fun createWithScheduler(scheduler: Scheduler): RxCallAdapterFactory = RxCallAdapterFactory(scheduler)
    }
}
