/*
 * Implements TaskListener by writing one Logger2 entry for each task lifecycle event it receives.
 * Each callback builds two strings at call time and passes them as the two arguments of
 * Logger2.log. Each string comes from either Decryptor.decrypt or StringDecoder.decode, given a
 * byte array and an integer. The callbacks share no mutable state and need no call order; the only
 * shared value is the companion's tag.
 */
package app.actions.dispatch.listener

import app.log.Logger2
import app.crypto2.Decryptor
import app.request.state.LoadRequest
import com.security.strings.StringDecoder

/**
 * Open, so a subclass can override single callbacks and keep the logging of the rest; none of
 * these methods calls super, so an override replaces that event's log entry entirely.
 */
open class AppHolder : TaskListener {
    companion object {
        /**
         * Computed once when the class is initialized, not on each callback.
         */
        private val tag = StringDecoder.decode(
            byteArrayOf(),
            60
        )
    }

    /**
     * Both strings are decoded anew on every call, so the decoding cost is paid per event rather
     * than cached.
     */
    override fun onTaskCreated(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                3
            ), StringDecoder.decode(
                byteArrayOf(),
                10
            )
        )
    }

    /**
     * Both arguments go through Decryptor here, whereas onTaskCreated mixes the two helpers.
     */
    override fun onTaskStarted(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                255
            ), Decryptor.decrypt(
                byteArrayOf(),
                221
            )
        )
    }

    /**
     * Both arguments go through StringDecoder.
     */
    override fun onTaskPaused(request: LoadRequest) {
        Logger2.log(
            StringDecoder.decode(
                byteArrayOf(),
                254
            ), StringDecoder.decode(
                byteArrayOf(),
                236
            )
        )
    }

    override fun onTaskResumed(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                126
            ), Decryptor.decrypt(
                byteArrayOf(),
                202
            )
        )
    }

    override fun onTaskCompleted(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                161
            ), StringDecoder.decode(
                byteArrayOf(),
                186
            )
        )
    }

    override fun onTaskFailed(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                236
            ), StringDecoder.decode(
                byteArrayOf(),
                31
            )
        )
    }

    override fun onTaskCancelled(request: LoadRequest) {
        Logger2.log(
            StringDecoder.decode(
                byteArrayOf(),
                116
            ), StringDecoder.decode(
                byteArrayOf(),
                233
            )
        )
    }

    override fun onTaskRetried(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                196
            ), StringDecoder.decode(
                byteArrayOf(),
                205
            )
        )
    }

    /**
     * Each progress report repeats both decodes and one log write.
     */
    override fun onTaskProgress(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                98
            ), StringDecoder.decode(byteArrayOf(), 147)
        )
    }

    override fun onTaskQueued(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                50
            ), StringDecoder.decode(
                byteArrayOf(),
                80
            )
        )
    }

    override fun onTaskSkipped(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                97
            ), StringDecoder.decode(
                byteArrayOf(),
                111
            )
        )
    }

    /**
     * Both arguments go through Decryptor, as in onTaskStarted and onTaskResumed.
     */
    override fun onTaskTimeout(request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt(
                byteArrayOf(),
                244
            ), Decryptor.decrypt(
                byteArrayOf(),
                249
            )
        )
    }

    override fun onTaskRemoved(request: LoadRequest) {
        Logger2.log(
            StringDecoder.decode(
                byteArrayOf(),
                106
            ), StringDecoder.decode(
                byteArrayOf(),
                255
            )
        )
    }

    /**
     * Both arguments go through StringDecoder, as in onTaskPaused, onTaskCancelled and
     * onTaskRemoved.
     */
    override fun onTaskReset(request: LoadRequest) {
        Logger2.log(
            StringDecoder.decode(
                byteArrayOf(),
                252
            ), StringDecoder.decode(
                byteArrayOf(),
                185
            )
        )
    }
}
