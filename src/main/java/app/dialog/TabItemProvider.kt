/*
 * Returns a new mutable list of two ActionItems on each call, each pairing a drawable with a label
 * read from the application context.
 */
package app.dialog

import app.base.support.AppContextHolder
import com.xxz.sjzhfd.R

object TabItemProvider {
    fun getItems(): MutableList<ActionItem> {
        val context = AppContextHolder.getApplication()
        val label_post = context.getString(R.string.qcn)
        val label_thread = context.getString(R.string.f_f)

        return mutableListOf(
            ActionItem(R.drawable.y3q, label_post),
            ActionItem(R.drawable.fw9, label_thread)
        )
    }
}
