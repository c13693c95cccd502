/*
 * Stand-in for the renamed RxPermissions that the app bundles (no registry serves it under this name):
 * asks for runtime permissions on behalf of a fragment and emits whether every one of them was granted.
 */
package o00O0o00.o00O0Ooo.o0OOo0O

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class oo0OOoO_2(private val fragment: Fragment) {

    /** Requests [permissions]; emits true once when all are granted, false when one is refused. */
    fun oOOO0OOo(vararg permissions: String): Observable<Boolean> {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val result = PublishSubject.create<Boolean>()
        val request = RequestFragment()
        request.permissions = arrayOf(*permissions)
        request.result = result
        fragment.childFragmentManager.beginTransaction().add(request, null).commitNow()
        return result
    }

    /** A view-less fragment that runs the system's permission request and hands on its answer. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var result: PublishSubject<Boolean>? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            result?.onNext(granted.isNotEmpty() && granted.values.all { it })
            result?.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions)
        }
    }
}
