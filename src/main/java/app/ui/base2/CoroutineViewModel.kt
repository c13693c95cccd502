/*
 * Base ViewModel that runs suspend blocks in viewModelScope, so they end when the ViewModel is
 * cleared, and catches their failures inside the coroutine.
 */
package app.ui.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel: ViewModel() {

    /**
     * The block's result is discarded, and a failure is only printed.
     */
    fun<T>launch(block: suspend () -> T) : Job {
        return viewModelScope.launch {
            runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Prints each caught failure, then passes it to onError.
     */
    fun<T>launchCatching(block: suspend () -> T, onError: (throwable: Throwable) -> Unit): Job {
        return viewModelScope.launch {
            runCatching {
                block()
            }.onFailure {
                it.printStackTrace()
                onError(it)
            }
        }
    }
}
