package app.base.support

import app.log.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the errors RxJava could not deliver to a subscriber instead of letting them end the app.
 */
class RxErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Logger2.logException(t, t.toString())
    }
}
