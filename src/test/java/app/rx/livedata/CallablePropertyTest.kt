package app.rx.livedata

import org.junit.Assert.assertEquals
import org.junit.Test

class CallablePropertyTest {

    /** The first read takes the primary initializer's value; the fallback is only for a null one. */
    @Test
    fun firstReadUsesPrimaryInitializer() {
        val holder = object {
            var name: String by CallableProperty({ "primary" }, { "fallback" })
        }
        assertEquals("primary", holder.name)
    }
}
