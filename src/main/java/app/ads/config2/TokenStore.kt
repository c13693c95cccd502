/*
 * Singleton LogPrinter whose tag comes from a Decryptor.decrypt2 call.
 */
package app.ads.config2

import app.logging.core.LogPrinter
import app.crypto2.Decryptor

internal object TokenStore: LogPrinter() {
    public override var tag = Decryptor.decrypt2(ByteArray(0), 49)
}
