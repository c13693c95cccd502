/*
 * Turns a dialog fragment's answer into an RxJava Observable of one result type. show() makes a
 * fresh ResultObservable and drops the previous subscriber. It then either shows the dialog or, if
 * a fragment with that tag already exists, emits the default value and ends at once. emit and
 * dispose pass values to the current subscriber. If nobody has subscribed yet, they store a
 * pending value and an end flag, which subscribeActual replays on subscription.
 */
package app.ui.dialog.result.rx

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogResultSubject<R : Any>() : Disposable, LifecycleObserver {
    @JvmField
    var observable: ResultObservable? = null

    // Disposes automatically once the owner is destroyed
    constructor(lifecycleOwner: LifecycleOwner) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    /**
     * With no subscriber yet, only the end is recorded. Otherwise complete runs before dispose,
     * because complete does nothing once disposed.
     */
    override fun dispose() {
        val current = this.observable
        val disposable = current?.getDisposable()
        if (disposable == null) current?.ended = true
        disposable?.complete()
        disposable?.dispose()
    }

    override fun isDisposed(): Boolean {
        // Also reports true after show() but before anyone subscribes.
        return this.observable?.getDisposable()?.isDisposed() ?: true
    }

    fun emit(value: R) {
        // Only the latest value given before subscription is kept.
        if (this.observable?.getDisposable() == null) this.observable?.pending = value
        this.observable?.getDisposable()?.emitNext(value)
    }

    fun show(
        fragmentManager: FragmentManager,
        tag: String?,
        dialogFragment: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()

        // The earlier subscriber gets no more values and no onComplete.
        this.observable?.getDisposable()?.dispose()
        this.observable = observable

        when {
            // A dialog with this tag is already shown: answer with the default value
            fragmentManager.findFragmentByTag(tag) != null -> {
                // No one can have subscribed to the new observable yet, so the value and the end
                // are stored. For IntResultSubject, a later subscriber sees onNext(0) and then
                // onComplete.
                emit(getDefaultValue())
                dispose()
            }

            else -> {
                dialogFragment.show(fragmentManager, tag)
            }
        }

        return observable
    }

    abstract fun getDefaultValue(): R

    /**
     * Holds one subscriber; a second subscribe replaces it, and emit then reaches only the newest.
     */
    inner class ResultObservable : Observable<R>() {
        @JvmField
        var disposable: ResultObserverDisposable? = null

        // A value and an end given before anyone subscribed, handed to the subscriber when it comes
        @JvmField
        var pending: R? = null
        @JvmField
        var ended = false

        fun getDisposable(): ResultObserverDisposable? = this.disposable

        override fun subscribeActual(observer: Observer<in R>) {
            val disposable = ResultObserverDisposable(observer)
            this.disposable = disposable
            observer.onSubscribe(disposable)
            // The pending value goes out before completion, in the same order emit and dispose
            // would give.
            pending?.let { disposable.emitNext(it) }
            if (ended) disposable.complete()
        }

        inner class ResultObserverDisposable(@JvmField val observer: Observer<in R>) : MainThreadDisposable() {
            @JvmField
            val completed = AtomicBoolean()

            fun complete() {
                // The flag makes sure onComplete is sent at most once.
                if (!isDisposed() && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            fun emitNext(value: R) {
                if (!isDisposed()) {
                    observer.onNext(value)
                }
            }

            /**
             * Nothing to release; disposal only stops emitNext and complete.
             */
            override fun onDispose() {}
        }
    }
}
