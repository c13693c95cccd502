package app.events

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventObserver<T>(private val delegate: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    // Drops the first value it receives and forwards every later one.
    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
