package app.ui.list

import app.config.data.source.token.ConfigConstants
import com.s.j.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DailyTokenValidator {
    // The expected token is the configured prefix, the current formatted date and the configured suffix.
    fun isValidToken(token: String): Boolean {
        val today = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 153), Locale.getDefault()).format(Date())
        return token == ConfigConstants.prefix + today + ConfigConstants.suffix
    }
}
