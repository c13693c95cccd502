package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.livedata.CoroutineViewModel
import app.permission.request.PermissionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The splash's progress, 0 to 100: the start goes on once the user has agreed to the user agreement and
 * privacy policy.
 */
class ProgressViewModel : CoroutineViewModel() {

    val progress = MutableLiveData<Float>()

    /** Asks [handler] for consent unless it was given; false when the user declined. */
    suspend fun loadProgressSources(handler: PermissionHandler): Boolean {
        progress.value = 0f
        val agreed = suspendCancellableCoroutine { continuation ->
            handler.requestPermission { continuation.resume(it) }
        }
        if (agreed) progress.value = 100f
        return agreed
    }
}
