/*
 * Turns the outcome of showing a dialog or fragment into an RxJava Observable of R. Each launch
 * method creates a new ResultObservable, disposes the emitter of the previous one and stores the
 * new one as the shared current subscription. The shown screen then calls emit to push results to
 * the observer. If a fragment with the same tag already exists, no new screen is shown: the
 * default result is emitted and the subscription is completed and disposed. The emitter exists
 * only after the returned observable is subscribed, so emit and dispose have no effect before
 * that.
 */
package app.rx.fragment

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.support.BaseFragment
import app.crypto2.Decryptor
import app.log.Logger2
import com.text.codec.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogFragmentDisposable<R : Any> : Disposable, LifecycleObserver {

    /**
     * Current observable; each launch method replaces it, so only the most recent launch receives
     * results.
     */
    private var subscription: ResultObservable? = null

    constructor()

    /**
     * Ties this object to the owner's lifecycle, so ON_DESTROY completes and disposes the current
     * subscription.
     */
    constructor(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    /**
     * Reports true when no launch has happened yet or nobody has subscribed to the latest
     * observable.
     */
    override fun isDisposed() = subscription?.emitter?.isDisposed ?: true

    override fun dispose() {
        // complete runs before dispose because complete does nothing once the emitter is disposed,
        // so the reverse order would never deliver onComplete.
        subscription?.emitter?.run {
            complete()
            dispose()
        }
        Logger2.create(Decryptor.decrypt2(byteArrayOf(), 80).toString())
    }

    fun replaceWithFragment(manager: FragmentManager, @IdRes id: Int, tag: String?, frag: BaseFragment): Observable<R> {
        val observable = ResultObservable()
        // The previous observer is disposed without receiving onComplete.
        subscription?.emitter?.dispose()
        subscription = observable
        // A fragment with this tag is already present, so the transaction is skipped rather than
        // adding a duplicate.
        if (manager.findFragmentByTag(tag) != null) {
            Logger2.create(StringDecoder.decode(byteArrayOf(), 106) + tag + StringDecoder.decode(byteArrayOf(), 207))
            emit(getDefaultResult())
            dispose()
            return observable
        }
        manager.beginTransaction()
            .replace(id, frag, tag)
            .commit()
        return observable
    }

    fun emit(result: R) {
        // Delivers onNext only while the latest observable has a live subscriber; otherwise the
        // result is dropped.
        subscription?.emitter?.pushValue(result)
    }

    /**
     * Uses the same flow as replaceWithFragment, but shows the dialog with the given tag.
     */
    fun showDialog(manager: FragmentManager, tag: String?, dialog: AppCompatDialogFragment): Observable<R> {
        val observable = ResultObservable()
        subscription?.emitter?.dispose()
        subscription = observable

        if (manager.findFragmentByTag(tag) != null) {
            Logger2.create(Decryptor.decrypt2(byteArrayOf(), 3) + tag + Decryptor.decrypt2(byteArrayOf(), 251))
            emit(getDefaultResult())
            dispose()
            return observable
        }

        dialog.show(manager, tag)
        return observable
    }

    /**
     * Adds the fragment without a container view, so it must be found by its tag.
     */
    fun addFragment(manager: FragmentManager, tag: String?, frag: BaseFragment): Observable<R> {
        val observable = ResultObservable()
        subscription?.emitter?.dispose()
        subscription = observable

        if (manager.findFragmentByTag(tag) != null) {
            Logger2.create(Decryptor.decrypt2(byteArrayOf(), 116) + tag + Decryptor.decrypt2(byteArrayOf(), 235))
            emit(getDefaultResult())
            dispose()
            return observable
        }

        manager.beginTransaction()
            .add(frag, tag)
            .commit()
        return observable
    }

    abstract fun getDefaultResult(): R

    inner class ResultObservable : Observable<R>() {
        var emitter: ResultEmitter? = null

        /**
         * Each subscription replaces the stored emitter, so only the last subscriber gets results.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            val toEmitter = ResultEmitter(observer)
            emitter = toEmitter
            observer.onSubscribe(toEmitter)
        }

        inner class ResultEmitter(val observer: Observer<in R>) : MainThreadDisposable() {
            private val completed = AtomicBoolean()

            fun complete() {
                // compareAndSet ensures onComplete is sent at most once, even if complete is
                // called again or from several threads.
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            fun pushValue(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            /**
             * No cleanup is needed because the emitter holds no resources besides the observer
             * reference.
             */
            override fun onDispose() {}
        }
    }
}
