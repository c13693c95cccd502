package app.request

import app.events.Callback2
import app.feed.cards.TaggedValue
import app.request.state.LoadRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners that every ad load's result is handed to, besides the load's own consumer.
 */
class RequestHub private constructor() {

    private val listeners = CopyOnWriteArrayList<Callback2<TaggedValue<LoadRequest>>>()

    fun addListener(listener: Callback2<TaggedValue<LoadRequest>>) {
        listeners.add(listener)
    }

    fun callbacks(): List<Callback2<TaggedValue<LoadRequest>>> = listeners

    companion object {
        private val instance = RequestHub()

        @JvmStatic
        fun getInstance() = instance
    }
}
