package app.launch.gate

/** An empty byte array (the hidden-string decoders' input). */
internal fun emptyByteArray(): ByteArray = ByteArray(0)
