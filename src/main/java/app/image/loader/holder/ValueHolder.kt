/*
 * Singleton LogPrinter that only supplies its own mutable tag string.
 */
package app.image.loader.holder

import app.logging.core.LogPrinter
import com.guard.strings.StringDecoder

/**
 * 持有一个可修改的字符串值。
 */
object ValueHolder:LogPrinter() {

    override var tag: String = StringDecoder.decode(byteArrayOf(), 46)

}
