/*
 * Checks whether one runtime permission is held and requests it. permissionGranted starts as null
 * and is filled by updatePermissionState. Once it is true, later updates keep it unchanged.
 * requestPermission asks through RxPermissions on a FragmentActivity and reports the outcome to
 * the caller's Consumer. A grant also stores false under a preference key.
 */
package app.brightness

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.viewmodel.base.BaseViewModel
import app.crypto2.Decryptor
import app.permissions.Permission
import app.permissions.RxPermissions
import app.prefs.DelegatingKeyValueStore
import com.s.j.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class BrightnessPermissionViewModel : BaseViewModel() {
    companion object {
        init {
            // Decoded at class load; the result is not used
            Decryptor.decrypt2(byteArrayOf(), 31)
        }
    }

    val brightnessPreference = MutableLiveData<Int>()
    val permissionGranted = MutableLiveData<Boolean?>(null)

    fun updatePermissionState(context: Context) {
        // Null or false values are re-checked. postValue sets the value later on the main thread,
        // so an immediate second call may still see the old value.
        if (permissionGranted.value == true) return
        permissionGranted.postValue(isPermissionGranted(context))
    }

    fun isPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Decryptor.decrypt2(byteArrayOf(), 220),
        ) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("CheckResult")
    fun requestPermission(context: Context, callback: Consumer<Boolean>) {
        // Throws ClassCastException if the context is not a FragmentActivity.
        RxPermissions(context as FragmentActivity)
            .requestEach(StringDecoder.decode(byteArrayOf(), 143))
            .subscribe(
                { result: Permission -> handlePermissionResult(callback, result) },
                { throwable: Throwable -> onPermissionError(callback, throwable) }
            )
    }

    /**
     * Both denial paths, with or without a rationale, report false. The preference flag is written
     * only on a grant.
     */
    private fun handlePermissionResult(callback: Consumer<Boolean>, result: Permission) {
        if (result.granted) {
            persistFlag(false)
            callback.accept(true)
        } else if (result.shouldShowRequestPermissionRationale) {
            callback.accept(false)
        } else {
            callback.accept(false)
        }
    }

    /**
     * Errors are reported as not granted, so the callback receives an answer on every path.
     */
    private fun onPermissionError(callback: Consumer<Boolean>, throwable: Throwable) {
        callback.accept(false)
    }

    /**
     * Writes to the shared store behind DelegatingKeyValueStore. The grant path stores false here.
     */
    fun persistFlag(shouldSkip: Boolean) {
        DelegatingKeyValueStore.getInstance().store.putBoolean(
            Decryptor.decrypt2(byteArrayOf(), 58),
            shouldSkip
        )
    }
}
