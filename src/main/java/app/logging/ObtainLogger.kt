package app.logging

import app.logging.core.Logger2

/** A printer under [tag]. */
fun obtainLogger(tag: String): Logger2 = Logger2(tag)
