package app.request

import com.s.j.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Thread-safe queue of items
 */
class ObjectQueue<T> {
    companion object {
        @JvmField
        val queueCompanion: String = StringDecoder.decode(byteArrayOf(), 205)
    }


    private val items = ConcurrentLinkedQueue<T>()


    /** Whether the queue contains an element */
    operator fun contains(e: T): Boolean {
        return items.contains(e)
    }


    /** add object to queue */
    fun push (e: T) {
        items.add(e)
    }


    /** Take object from queue */
    fun poll (): T? {
        return items.poll()
    }


    /** object is added to the queue */
    fun offer(e: T) {
        items.add(e)
    }


    /** Is there anything in the queue */
    fun hasItems (): Boolean {
        return items.size > 0
    }


    /** number of elements in the queue */
    fun size (): Int {
        return items.size
    }


    /** Remove the object from the queue */
    fun remove (e: T): Boolean {
        return items.remove(e)
    }
}
