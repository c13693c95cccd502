/*
 * Mutable holder for an overlay's two text lines, action label and icon URL, each starting empty.
 */
package app.feed.cards

import app.crypto2.Decryptor

class OverlayText {
    var primaryText: String = ""
    var secondaryText: String = ""
    var actionLabel: String = ""
    var iconUrl: String = ""

    /**
     * Joins the four fields in declared order between decrypted separator strings.
     */
    override fun toString(): String {
        return Decryptor.decrypt2(byteArrayOf(), 140) + primaryText +
            Decryptor.decrypt2(byteArrayOf(), 235) + secondaryText +
            Decryptor.decrypt2(byteArrayOf(), 0) + actionLabel +
            Decryptor.decrypt2(byteArrayOf(), 218) + iconUrl +
            Decryptor.decrypt2(byteArrayOf(), 15)
    }
}
