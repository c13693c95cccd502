package app.security

import android.content.Context

/**
 * Rules of the app-store channels the app ships in.
 */
object ChannelRules {

    /**
     * Whether users of [channel] must see the privacy notice and agree before any SDK starts: the stores of every
     * channel of this app ask it, so the SDKs start only after consent.
     */
    fun needsNotice(context: Context, channel: String): Boolean = true
}
