/*
 * Turns suspend work into LiveData or viewModelScope coroutines and reports progress on the shared
 * state LiveData: ConfirmAction when work starts, CancelAction when it finishes and TextAction
 * with the exception message when it fails. Rx disposables passed to addDisposable are kept in one
 * composite until the ViewModel is cleared.
 */
package app.livedata

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.crypto2.Decryptor
import app.log.Logger2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class CoroutineViewModel : ViewModel() {

    /**
     * Holds every Disposable passed to addDisposable until onCleared clears them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Every helper writes here, so work running at the same time overwrites each other's progress
     * signals.
     */
    val state: MutableLiveData<ReportCallback> = MutableLiveData()

    // Runs the block on the given context and reports start, completion and errors through state.
    fun <T> flowLiveData(
        context: CoroutineContext = Dispatchers.Default, block: suspend () -> T
    ) = flow {
        emit(block())
    }.flowOn(context).onStart {
        state.value = ConfirmAction.INSTANCE
    }.onCompletion {
        // onCompletion sits before catch, so it also runs on failure; CancelAction is then
        // followed by TextAction, leaving the error as the final state.
        state.value = CancelAction.INSTANCE
    }.catch {
        state.value = TextAction(it.message)
    }.asLiveData()
    
    fun addDisposable(disposable: Disposable?) {
        // Null is ignored, so callers can pass a subscription that may be absent.
        if (disposable == null) return
        disposables.add(disposable)
    }
    
    public override fun onCleared() {
        super.onCleared()
        Logger2.log(javaClass.simpleName, Decryptor.decrypt(byteArrayOf(), 124))
        // clear disposes every held subscription while the composite stays usable.
        disposables.clear()
    }

    fun <T> liveDataWithErrors(
        onError: ((Exception?) -> Unit)? = null,
        block: suspend LiveDataScope<T>.() -> T
    ) = liveData {
        try {
            state.value = ConfirmAction.INSTANCE
            emit(block())
            state.value = CancelAction.INSTANCE
        } catch (e: Exception) {
            // Cancellation goes only to onError and leaves state at ConfirmAction; any other
            // exception becomes a TextAction.
            if (e is CancellationException) onError?.invoke(e) else state.value =
                TextAction(e.message)
        }
    }

    fun launchWithState(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception?) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) {
            try {
                // postValue is used because context may move the block off the main thread, where
                // setting value directly would throw.
                state.postValue(ConfirmAction.INSTANCE)
                block()
                state.postValue(CancelAction.INSTANCE)
            } catch (e: Exception) {
                if (e is CancellationException) onError?.invoke(e) else state.postValue(TextAction(e.message))
            }
        }
    }

    fun <T> resultLiveData(
        block: suspend () -> T
    ) = liveData {
        // runCatching catches every Throwable from the block, cancellation included, so each
        // failure ends as a TextAction and nothing is emitted.
        runCatching {
            state.value = ConfirmAction.INSTANCE
            block()
        }.also { result ->
            if (result.isSuccess) {
                emit(result.getOrThrow())
                state.value = CancelAction.INSTANCE
            }
        }.onFailure {
            state.value = TextAction(it.message)
        }
    }
}
