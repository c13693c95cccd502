package app.file

import android.os.HandlerThread

/** Holds the app's one background HandlerThread, started on first use. */
object WorkerThreadHolder {

    private var thread: HandlerThread? = null

    @JvmStatic
    @Synchronized
    fun getThread(): HandlerThread {
        return thread ?: HandlerThread(WorkerThreadHolder::class.java.simpleName).also {
            it.start()
            thread = it
        }
    }
}
