/*
 * Forwards session calls to SessionHelper and shows ConfirmDialog. Every method is a one-line
 * delegation. token and deviceId read SessionHelper again on each access, and attachActivity hands
 * the activity to SessionHelper.bind.
 */
package app.ui.util2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.locator.SessionHelper
import app.ui.dialog.ConfirmDialog
import app.crypto2.Decryptor

object ActionHelper {
    fun init() {
    }

    fun reloadState() {
        SessionHelper.start()
    }

    fun clearSession() {
        SessionHelper.resume()
    }

    fun showDialog(manager: FragmentManager) {
        val dialog = ConfirmDialog.newInstance()
        dialog.show(manager, Decryptor.decrypt2(byteArrayOf(), 88))
    }

    val token: String
        get() = SessionHelper.token

    val deviceId: String
        get() = SessionHelper.userId

    fun attachActivity(activity: FragmentActivity) {
        // This cast throws ClassCastException for a FragmentActivity that is not an
        // AppCompatActivity.
        val cast = activity as AppCompatActivity
        SessionHelper.bind(cast)
    }

    fun reset() {
        SessionHelper.stop()
    }
}
