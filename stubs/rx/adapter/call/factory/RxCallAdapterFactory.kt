/*
 * Stand-in for the renamed Retrofit RxJava call adapter that the app bundles (no registry serves it under
 * these names): the scheduler on which rest.ApiRetrofit runs its calls.
 */
package rx.adapter.call.factory

import io.reactivex.rxjava3.core.Scheduler

class RxCallAdapterFactory private constructor(val scheduler: Scheduler) {
    companion object {
        @JvmStatic
        fun create(scheduler: Scheduler): RxCallAdapterFactory = RxCallAdapterFactory(scheduler)
    }
}
