/*
 * Forwards debug, info, warning and error messages to one LogCenter channel, putting the tag and a
 * space in front of each message.
 */
package app.feature.main.fragment.logging

import app.base.core.support.log.output.LogCenter
import app.crypto2.Decryptor

object Logger2 {

    /**
     * Created once, on first use of the object; every method below writes through this single
     * channel.
     */
    val delegate: LogCenter.Channel = LogCenter.channel(Decryptor.decrypt2(byteArrayOf(), 7))

    fun d(
        tag: String,
        msg: String,
    ) {
        delegate.debug("$tag $msg")
    }

    fun i(
        tag: String,
        msg: String,
    ) {
        delegate.info("$tag $msg")
    }

    fun w(
        tag: String,
        msg: String,
    ) {
        delegate.warn("$tag $msg")
    }

    fun e(
        tag: String,
        msg: String,
    ) {
        delegate.error("$tag $msg")
    }

}
