package app.common.lib.support.holder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.dialog.result.rx.DialogResultSubject
import io.reactivex.rxjava3.core.Observable

/**
 * The result of a fragment shown inside a container: the states the fragment sets reach whoever
 * observes its showing (the dialog result subject, for a fragment that is not a dialog).
 */
class AppHolder(owner: LifecycleOwner) : DialogResultSubject<Int>(owner) {

    override fun getDefaultValue(): Int = 0

    fun setState(state: Int) {
        emit(state)
    }

    /** Adds [fragment] into the container [containerId] under [tag]; a fragment already there under that tag answers the default value. */
    fun loadAdInto(manager: FragmentManager, containerId: Int, tag: String?, fragment: Fragment): Observable<Int> {
        val result = ResultObservable()
        observable?.getDisposable()?.dispose()
        observable = result
        if (manager.findFragmentByTag(tag) != null) {
            emit(getDefaultValue())
            dispose()
        } else {
            manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
        }
        return result
    }
}
