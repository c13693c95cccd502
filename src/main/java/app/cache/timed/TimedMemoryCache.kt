/*
 * Keeps key-value pairs in one in-memory map shared through getOrCreate and guarded by a
 * read/write lock. Each successful get consumes its entry. The whole map is wiped 8 seconds after
 * the latest put, so steady puts keep postponing the wipe. Each put re-arms a single ClearTask on
 * a background HandlerThread's looper, and that task clears the map under the write lock.
 */
package app.cache.timed

import android.os.Handler
import android.os.HandlerThread
import app.crypto2.Decryptor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.JvmStatic

class TimedMemoryCache private constructor() {
    companion object {
        private var instance: TimedMemoryCache? = null

        @JvmStatic
        fun getOrCreate(): TimedMemoryCache {
            if (instance == null) {
                instance = TimedMemoryCache()
            }

            return instance!!
        }
    }

    private val map = HashMap<Any, Any?>(16)
    private val lock = ReentrantReadWriteLock()

    private val handlerThreadLazy = lazy {
        val thread = HandlerThread(Decryptor.decrypt(byteArrayOf(), 143))
        thread.start()
        thread
    }

    val handlerThread: HandlerThread
        get() = handlerThreadLazy.value

    // Handler for scheduling methods to execute on another thread like a timer
    // (must be created after handlerThread lazy instantiation)
    private val handler = Handler(this.handlerThread.looper)

    // Task that clears the whole cache when it runs
    private val clearTask = ClearTask()

    fun scheduleClear() {
        // Removing any pending ClearTask before posting keeps at most one wipe queued, timed from
        // the latest call: puts at 0 s and 5 s clear the map at 13 s, not 8 s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000) // 8 seconds
    }

    fun put(key: Any, data: Any) {
        // Re-arming happens on every put, including one that only replaces an existing key, and it
        // extends the lifetime of every stored entry.
        scheduleClear()

        lock.writeLock().lock()
        try {
            map.put(key, data)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            map.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    operator fun get(key: Any): Any? {
        lock.readLock().lock()

        var data: Any?

        try {
            data = map[key]
        } finally {
            lock.readLock().unlock()
        }

        // An entry is removed once it has been read
        if (data != null) {
            // remove takes the write lock only after the read lock is released, because
            // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock.
            remove(key)
        }

        // put only accepts non-null data, so null here means the key was never stored, was already
        // consumed by an earlier get, or was wiped by ClearTask.
        return data
    }

    /**
     * Runs on the handler thread, and the write lock stops the clear from interleaving with a get
     * or put on another thread.
     */
    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                map.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }
}
