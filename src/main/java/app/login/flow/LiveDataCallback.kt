/*
 * Mirrors load task state into a LiveData, setting true on completion and false on each progress
 * update, each after the base dispatcher has handled it.
 */
package app.login.flow

import androidx.lifecycle.MutableLiveData
import app.actions.dispatch.listener.ActionDispatcher
import app.request.state.LoadRequest

internal class LiveDataCallback(
    private val data: MutableLiveData<Boolean>
) : ActionDispatcher() {
    override fun onTaskCompleted(request: LoadRequest) {
        super.onTaskCompleted(request)
        data.value = true
    }

    override fun onTaskProgress(request: LoadRequest) {
        super.onTaskProgress(request)
        data.value = false
    }
}
