/*
 * Immutable key made of two strings that serves as a Glide load model, with equality and hashing
 * over both strings so that equal pairs are treated as the same model.
 */
package app.data.zip

/**
 * 由两段字符串组成的 Key，作为 Glide 的加载 Model
 */
class ModelKey private constructor(
    val primary: String,
    val secondary: String
) {
    companion object {
        @JvmStatic
        fun of(primary: String, secondary: String): ModelKey {
            return ModelKey(primary, secondary)
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ModelKey)?.let {
            primary == it.primary && secondary == it.secondary
        } ?: false
    }

    override fun hashCode(): Int {
        // Hashing keeps field order, so primary hash 1 and secondary hash 2 give 33, while the
        // swapped pair gives 2*31+1 = 63.
        return primary.hashCode() * 31 + secondary.hashCode()
    }

    override fun toString(): String {
        // The text is built as a decoded separator, then primary, then another decoded separator,
        // then secondary.
        return app.crypto2.TextDecoder.decode(byteArrayOf(), 96) +
            primary +
            app.crypto2.TextDecoder.decode(byteArrayOf(), 219) +
            secondary
    }
}
