/*
 * Singleton LogPrinter whose only override is its tag, decoded once when the object initializes.
 */
package app.prefs3

import app.logging.core.LogPrinter
import com.s.j.StringDecoder

object TokenStore: LogPrinter() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 44)
}
