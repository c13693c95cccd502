package app.scheduling.model

data class NamedRecord(var name: String = "", var value: String = "", var title: String = "") {
    // attached object, not part of equals/hashCode/toString
    var tag: Any? = null
}
