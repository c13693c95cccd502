/*
 * Ties Rx streams to a disposed flag that is set by hand or by a lifecycle owner's create and
 * destroy events. dispose and resume change an AtomicBoolean and copy each real change into a
 * data-binding ObservableBoolean. ObservableBooleanStream turns that boolean into an Observable
 * that emits true once it becomes true. UntilTransformer uses that Observable as a stop signal for
 * each Rx type. A stream composed through asTransformer therefore ends when the flag next goes
 * true, or at once if it is already true when subscribed.
 */
package app.lifecycle.rx.bindings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.crypto2.Decryptor
import app.lifecycle.ext.observeLifecycle
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This Disposable can be reused: resume clears the flag so that later subscriptions run again.
 */
class LifecycleDisposable : Disposable {
    private val disposed = AtomicBoolean(false)

    /**
     * Copy of disposed for data-binding observers; it is written only on a real change, so its
     * callbacks fire once per dispose or resume.
     */
    private val disposedState: ObservableBoolean = ObservableBoolean(false)

    constructor()

    /**
     * Registers the listener right away, so the flag follows the owner's lifecycle from
     * construction on.
     */
    constructor(owner: LifecycleOwner) {
        observeOwner(owner)
    }

    private fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.observeLifecycle(StateChangeListener())
    }

    private fun observeOwner(owner: LifecycleOwner) {
        val lifecycle: Lifecycle = owner.lifecycle
        observeLifecycle(lifecycle)
    }

    override fun dispose() {
        // compareAndSet makes repeated or concurrent calls change state once; of two calls, the
        // second does nothing.
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    fun resume() {
        // Clears the flag so streams built with asTransformer after this point run until the next
        // dispose; streams already cut stay ended.
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    /**
     * Each call wraps disposedState in a new stream, so transformers from separate calls are not
     * equal, because equality compares that stream by identity.
     */
    fun <T : Any> asTransformer(): UntilTransformer<T> {
        return UntilTransformer(
                              ObservableBooleanStream(disposedState)
        )
    }

    inner class StateChangeListener : app.lifecycle.ext.StateChangeListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // ON_CREATE re-arms and ON_DESTROY disposes, so an owner that is destroyed and created
            // again reuses this instance; other events leave the flag alone.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed) {
                        resume()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed) {
                        dispose()
                    }
                }
                else -> {
                    /*No Op.*/
                }
            }
        }
    }

    class ObservableBooleanStream(private val source: ObservableBoolean) : Observable<Boolean>() {

        /**
         * Each subscriber gets its own callback; onSubscribe comes before run so the observer
         * holds the disposable before any true is delivered.
         */
        override fun subscribeActual(observer: Observer<in Boolean>) {
            val subscription = PropertyChangeSubscription(observer)
            observer.onSubscribe(subscription)
            subscription.run()
        }

        inner class PropertyChangeSubscription(val downstream: Observer<in Boolean>) : MainThreadDisposable(), Runnable {
            private val callback: androidx.databinding.Observable.OnPropertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: androidx.databinding.Observable?, i: Int) {
                   // Notifications from anything that is not an ObservableBoolean are ignored.
                   val ob: ObservableBoolean? =  if (observable is ObservableBoolean) observable else null
                    if (ob == null) {
                        return
                    }
                    if (ob.get()) {
                        // Unregisters on the first true, so each subscriber gets at most one
                        // onNext and onComplete, even if the flag flips again later.
                        source.removeOnPropertyChangedCallback(this)
                        if (!isDisposed) {
                            downstream.onNext(true)
                            downstream.onComplete()
                        }
                    }
                }
            }

            override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                // Registers first and then reads the current value; if the flag is already true,
                // the callback is fired by hand with id 0, so a subscriber that arrives after
                // dispose is stopped at once.
                source.addOnPropertyChangedCallback(callback)
                if (source.get()) {
                    callback.onPropertyChanged(source, 0)
                }
            }
        }
    }

    class UntilTransformer<T : Any> internal constructor(private val trigger: Observable<*>) : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        /**
         * Ignores the trigger value and fails with CancellationException, which is how a cut
         * Completable ends.
         */
        private fun cancelledCompletable(o: Any?): CompletableSource {
            return Completable.error(CancellationException())
        }

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            // takeUntil completes the downstream and disposes the upstream when the trigger emits.
            return observable.takeUntil(trigger)
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || UntilTransformer::class.java != o.javaClass) {
                return false
            }
            val other = o as UntilTransformer<*>
            return trigger == other.trigger
        }

        override fun hashCode(): Int {
            return trigger.hashCode()
        }

        override fun toString(): String {
            return Decryptor.decrypt(byteArrayOf(), 254) + trigger + "}"
        }

        override fun apply(flowable: Flowable<T>): Publisher<T> {
            // LATEST is enough because the trigger emits at most one item.
            return flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))
        }

        override fun apply(single: Single<T>): SingleSource<T> {
            // If the trigger emits first, the Single fails with CancellationException instead of
            // succeeding.
            return single.takeUntil(trigger.firstOrError())
        }

        override fun apply(maybe: Maybe<T>): MaybeSource<T> {
            // If the trigger emits first, the Maybe completes empty.
            return maybe.takeUntil(trigger.firstElement())
        }

        override fun apply(completable: Completable): CompletableSource {
            // ambArray keeps whichever source ends first, either the original completion or the
            // trigger's CancellationException, and disposes the other.
            return Completable.ambArray(completable,
                                        trigger.flatMapCompletable(this::cancelledCompletable) // Will only be called once.
            )
        }
    }
}
