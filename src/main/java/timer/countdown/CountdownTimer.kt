/*
 * Builds lifecycle-bound tick streams: countdown emits 0 up to start - 1, one per unit, while
 * startCountdown counts from start down to 0 and calls its callbacks on the main thread. Both pass
 * through a transformer from a LifecycleDisposable that is created from the owner only on first
 * use.
 */
package timer.countdown

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.rx.bindings.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val owner: LifecycleOwner) {
    private val lazyTimer = lazy { LifecycleDisposable(owner) }
    private val timer by lazyTimer

    private fun <T : Any> timerTransformer() = timer.asTransformer<T>()

    fun countdown(unit: TimeUnit, start: Long): Observable<Long> {
        return Observable.interval(0, 1, unit)
            .take(start)
            .compose(timerTransformer())
    }

    fun startCountdown(
        start: Long,
        unit: TimeUnit,
        otherStart: Consumer<Long>? = null,
        otherEnd: Consumer<Long>? = null
    ): Disposable {
        return Observable.interval(0, 1, unit)
            .take(start + 1)
            .map { time -> start - time }
            .compose(timerTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                otherStart?.accept(it)
                if(it==0L){
                    otherEnd?.accept(it)
                }
            }
    }
}
