/*
 * requestEach splits the names into those granted now and the rest and emits the first straight
 * away. It then asks the system for the rest through one fragment per activity, found by tag,
 * whose subject relays each answer. The returned stream ends once every missing name has had an
 * answer.
 */
package app.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks for runtime permissions from an activity and emits one [Permission] per name: at once for those already
 * granted, the others when the user answered (through a headless fragment of the activity).
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun requestEach(vararg permissions: String): Observable<Permission> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        val granted = Observable.fromIterable(permissions.filter { it !in missing }.map { Permission(it, true) })
        if (missing.isEmpty()) return granted
        val fragment = requestFragment()
        // Names outside this request are dropped, and take completes the stream after one answer
        // per missing name. The subject only reaches current subscribers, so the caller has to
        // subscribe before the user answers.
        val answers = fragment.answers.filter { it.name in missing }.take(missing.size.toLong())
        fragment.request(missing.toTypedArray())
        return Observable.concat(granted, answers)
    }

    private fun requestFragment(): RequestFragment {
        val fm = activity.supportFragmentManager
        (fm.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        // commitNow attaches the fragment at once, so request can call requestPermissions right
        // after.
        return RequestFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
    }

    class RequestFragment : Fragment() {
        val answers: PublishSubject<Permission> = PublishSubject.create()

        @Suppress("DEPRECATION")
        fun request(permissions: Array<String>) {
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                answers.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
