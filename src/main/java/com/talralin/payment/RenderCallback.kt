/*
 * Prepares each LoadRequest for the reader's content load. It attaches a FullNativeRender
 * listener, logs the title and referrer from the ViewParams, and passes both to putHeaders only
 * when both are non-empty.
 */
package com.talralin.payment

import androidx.appcompat.widget.FullNativeRender
import app.request.state.LoadRequest
import app.logging.core.log as logMessage
import app.events.Callback2
import app.logging.core.Logger2.LogPrinter as AppConstants
import app.crypto2.Decryptor
import com.talralin.payment.ReaderActivity.ViewParams
import com.support.strings.StringDecoder

class RenderCallback(
    private val params: ViewParams
) : Callback2<LoadRequest> {

    override fun accept(request: LoadRequest) {
        request.listener = FullNativeRender()

        val referrer = params.referrer
        val title = params.title

        AppConstants.logMessage(
            StringDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 226) + title + Decryptor.decrypt2(
                byteArrayOf(),
                208
            ) + referrer
        )

        // Example: title set but referrer null or empty, so no headers are added.
        if (!title.isNullOrEmpty() && !referrer.isNullOrEmpty()) {
            request.putHeaders(title, referrer)
        }
    }
}
