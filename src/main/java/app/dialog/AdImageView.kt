/*
 * Builds an AdReporter for a given key by comparing the key with three decoded strings, each tied
 * to its own icon and to a title and summary read from the application's string resources. A key
 * that matches none of them gets icon 0, empty texts and the same key.
 */
package app.dialog

import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

object AdImageView {

    fun createItem(key: String): AdReporter {
        val context = AppContextHolder.getApplication()
        return when (key) {
            // The branches are tested from top to bottom, so if two decoded strings were equal the
            // first one would win.
            Decryptor.decrypt2(byteArrayOf(), 75) -> AdReporter(
                iconRes = R.mipmap.eb5,
                title = context.getString(R.string.pu4),
                summary = context.getString(R.string.u2m),
                key = key
            )

            Decryptor.decrypt2(byteArrayOf(), 95) -> AdReporter(
                iconRes = R.drawable.an9,
                title = context.getString(R.string.m4),
                summary = context.getString(R.string.uae),
                key = key
            )

            StringDecoder.decode(byteArrayOf(), 233) -> AdReporter(
                iconRes = R.drawable.bjl,
                title = context.getString(R.string.ige),
                summary = context.getString(R.string.gqo),
                key = key
            )

            else -> AdReporter(iconRes = 0, title = "", summary = "", key = key)
        }
    }
}
