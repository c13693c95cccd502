package app.ui.navigation

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows [message] in an alert with one button that closes it (the tools' "finished" notice). */
fun showAlert(context: Context, message: String): AlertDialog =
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()

@JvmName("showAlertOn")
fun Context.showAlert(message: String): AlertDialog = showAlert(this, message)
