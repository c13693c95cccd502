package app.ui.list

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activityresult.core.launcher.DialogLauncher

/**
 * The version row's action: asks for the day's password and, when it is right, opens the diagnostics list over
 * the [host] screen. The list is loaded as the component table's page named by its class, as the app loads its
 * pages; a wrong password closes the prompt and nothing opens.
 */
class DelayedPasswordPrompt(private val host: Activity) : Runnable {

    override fun run() {
        val input = EditText(host).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(host)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> submit(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Opens the diagnostics list when [password] is the day's token; returns whether it was. */
    fun submit(password: String): Boolean {
        if (!DailyTokenValidator.isValidToken(password)) {
            return false
        }
        DialogLauncher.load(LIST_PAGE).subscribe(host) { data -> show(data.getFragment()) }
        return true
    }

    private fun show(page: Fragment?) {
        if (page == null) {
            return
        }
        (host as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            ?.replace(android.R.id.content, page)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    private companion object {
        const val LIST_PAGE = "app.ui.list.AppConstants"
    }
}
