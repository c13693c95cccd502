package app.core.ui.ext

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring clicks that follow the last handled one within [interval] ms. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}
