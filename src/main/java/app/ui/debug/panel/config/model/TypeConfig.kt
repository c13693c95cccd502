package app.ui.debug.panel.config.model

/** The ad types of the session's four slots. */
class TypeConfig {
    var firstSlot: Slot? = null
    var secondSlot: Slot? = null
    var thirdSlot: Slot? = null
    var fourthSlot: Slot? = null

    class Slot {
        var type: String? = null
    }
}
