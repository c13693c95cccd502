/*
 * Helpers that stop observing LiveData once a predicate accepts a value, and that dispose an
 * RxJava Disposable only if it is still active.
 */
package app.rx.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun <T> observeForeverUntil(liveData: LiveData<T>, check: (T) -> Boolean) {
    liveData.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (check(t))
                // Removes only this anonymous observer, leaving other observers of the LiveData
                // attached.
                liveData.removeObserver(this)
        }
    })
}

fun disposeQuietly(disposable: Disposable?) {
    // A null disposable or one already disposed is left alone.
    if (disposable?.isDisposed == false)
        disposable.dispose()
}

fun <T> observeUntil(liveData: LiveData<T>, owner: LifecycleOwner, condition: (T) -> Boolean) {
    liveData.observe(owner) {
        if (condition(it)) {
            // Removes every observer registered with this owner on the LiveData, not only this
            // one.
            liveData.removeObservers(owner)
        }
    }
}
