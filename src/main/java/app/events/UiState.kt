/*
 * Holds a mutable UI state made of an integer state code, an optional label and an optional
 * payload. The companion factories fill in the code and a decoded label, so callers need not know
 * the raw codes.
 */
package app.events

import app.crypto2.Decryptor
import com.s.j.StringDecoder

data class UiState<T>(
    var state: Int,
    var label: String? = null,
    var payload: T? = null
) {

    companion object {
        private const val IDLE_STATE = 0
        private const val ACTIVE_STATE = 1

        fun idleState(): Int = IDLE_STATE

        fun activeState(): Int = ACTIVE_STATE

        /**
         * Creates a UiState without payload, in ACTIVE state by default.
         */
        fun <T> create(
            state: Int = activeState(),
            label: String? = StringDecoder.decode(byteArrayOf(), 46)
        ): UiState<T> {
            // The payload stays null here; only createWithPayload sets it.
            return UiState(state, label)
        }

        /**
         * Creates a UiState in IDLE state containing a payload.
         */
        fun <T> createWithPayload(payload: T): UiState<T> = UiState(
            state = idleState(),
            label = StringDecoder.decode(byteArrayOf(), 74),
            payload = payload
        )
    }

    /**
     * Only code 0 counts as idle. Because state is a mutable Int, any other value reads as not
     * idle.
     */
    fun isIdle(): Boolean = state == IDLE_STATE

    override fun toString(): String {
        // Joins decoded text pieces with state, label and payload; a null label or payload appears
        // as the text null.
        return StringDecoder.decode(byteArrayOf(), 17) + state + StringDecoder.decode(byteArrayOf(), 53)+ label + StringDecoder.decode(byteArrayOf(), 3) + payload + Decryptor.decrypt2(byteArrayOf(), 77)
    }
}
