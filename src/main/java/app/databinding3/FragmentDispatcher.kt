/*
 * Prepares page items for display. One method returns the enabled pages. The other builds and
 * stores a fragment for each enabled page, logging once before the loop, once after it and once
 * per skipped page. The methods share no state, and dispatchFragments checks isEnabled itself.
 */
package app.databinding3

import app.log.Logger2
import app.crypto2.Decryptor
import app.ui.page.PageItem
import com.s.j.StringDecoder

object FragmentDispatcher {
    private val TAG = StringDecoder.decode(byteArrayOf(), 106)

    /**
     * Removes disabled items from a copy through its iterator, so the caller's list is untouched
     * and order is kept; [A on, B off, C on] gives [A, C].
     */
    fun filterEnabled(pages: List<PageItem>): List<PageItem> {
        val normalized = pages.toMutableList()
        val iterator = normalized.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!next.isEnabled) {
                iterator.remove()
            }
        }
        return normalized
    }

    fun dispatchFragments(pages: List<PageItem>) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 14), Decryptor.decrypt2(byteArrayOf(),148))
        for (page in pages) {
            if (!page.isEnabled) {
                val label = page.title
                val tag = StringDecoder.decode(byteArrayOf(), 72)
                val message = StringDecoder.decode(byteArrayOf(), 168) + label + StringDecoder.decode(byteArrayOf(), 100)
                Logger2.log(tag, message)
                continue
            }

            // A page whose fragment fails to build gets a null fragment
            val fragment = try {
                page.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // The field is set even when the result is null, so a fragment stored earlier is
            // replaced when creation fails.
            page.fragment = fragment
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 223), Decryptor.decrypt2(byteArrayOf(),216))
    }
}
