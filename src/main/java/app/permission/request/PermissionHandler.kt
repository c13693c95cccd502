package app.permission.request

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.cache2.AnalyticsBridge
import app.cache2.Prefs
import app.dialog.AgreementDialogFragment
import app.dialog.ConfirmDialogFragment
import app.events.Callback2
import app.rx.fragment.BaseBindingDialogFragment

/**
 * A page that asks for the user's consent to the user agreement and privacy policy before the app goes on.
 * The agreement shows as a dialog ([getConfig]); who declines it is asked once more ([getStore]). Agreeing stores
 * the time of consent ([Prefs.setTimestamp]), so a later start asks no more.
 */
interface PermissionHandler {

    fun hostActivity(): FragmentActivity

    /** Runtime permissions the page asks for besides the consent. */
    fun getPermissions(): Array<String> = emptyArray()

    /** The same, for the Android versions that grant them at install. */
    fun getLegacyPermissions(): Array<String> = emptyArray()

    /** Whether the user has agreed. */
    fun checkPermission(callback: Callback2<Boolean>) = callback.accept(Prefs.getTimestamp() > 0)

    fun onPermissionResult(callback: Callback2<Boolean>) = checkPermission(callback)

    /** The consent as a dialog result code: -1 agreed, -2 not. */
    fun requestStatusCode(callback: Callback2<Int>) = checkPermission { callback.accept(if (it) -1 else -2) }

    /** Asks for consent unless given; [callback] gets whether the user agreed. */
    fun requestPermission(callback: Callback2<Boolean>) = checkPermission { agreed ->
        if (agreed) callback.accept(true) else showPermissionDialog(hostActivity(), callback)
    }

    /** Shows the agreement, and the second dialog to who declines it. */
    fun showPermissionDialog(activity: FragmentActivity, callback: Callback2<Boolean>) {
        val start = SystemClock.elapsedRealtime()
        show(activity, getConfig()) { agreed ->
            if (agreed) {
                recordDuration(start, SystemClock.elapsedRealtime())
                callback.accept(true)
            } else {
                show(activity, getStore()) {
                    recordDuration(start, SystemClock.elapsedRealtime())
                    callback.accept(it)
                }
            }
        }
    }

    /** Closes the consent dialog that is showing. */
    fun dismiss() {
        (hostActivity().supportFragmentManager.findFragmentByTag(DIALOG_TAG) as? BaseBindingDialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /** The agreement dialog. */
    fun getConfig(): BaseBindingDialogFragment = AgreementDialogFragment.newInstance()

    /** The dialog for who declined the agreement. */
    fun getStore(): BaseBindingDialogFragment = ConfirmDialogFragment.newInstance()

    fun recordDuration(startTime: Long, endTime: Long) =
        AnalyticsBridge.log(DIALOG_TAG, mapOf(DIALOG_TAG to (endTime - startTime).toString()))

    /** A note shown with the consent; none by default. */
    fun getText(): String = ""

    /** The version of the app the user agreed in. */
    fun getVersionCode(): Int = with(hostActivity()) {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0).versionCode
    }

    private fun show(activity: FragmentActivity, dialog: BaseBindingDialogFragment, onResult: (Boolean) -> Unit) {
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations) {
                onResult(dialog.getResultCode() == -1)
            }
        })
        dialog.show(activity.supportFragmentManager, DIALOG_TAG)
    }

    companion object {
        const val DIALOG_TAG = "consent"
    }
}
