package app.json

/** Told when GsonHelper cannot parse a text. */
interface ErrorListener {
    fun e(msg: String?, e: Exception?)
}
