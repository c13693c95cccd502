/*
 * Renders an AdScene as one line of text: name and type, then the id, then its item ids joined by
 * a separator when the list is neither null nor empty.
 */
package app.ui.list

import app.ads.config3.AdConfig2
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder

/**
 * 将 AdConfig2.AdScene 转换为其摘要字符串（item 序列化）的映射函数。
 */
object ItemSummaryFunction : (AdConfig2.AdScene) -> CharSequence {
    override fun invoke(scene: AdConfig2.AdScene): CharSequence {
        val itemIds = scene.items
        return if (itemIds == null || itemIds.isEmpty()) {
            "${scene.name}:${scene.type}${StringDecoder.decode(byteArrayOf(), 44)}${scene.id}]"
        } else {
            val prefix = "${scene.name}:${scene.type}${Decryptor.decrypt2(byteArrayOf(), 42)}${scene.id}${Decryptor.decrypt2(byteArrayOf(), 12)}"
            // Ids pass through unchanged, and the line closes with ')'.
            prefix + itemIds.joinToString(separator = Decryptor.decrypt2(byteArrayOf(), 248), transform = StringIdentityFunction) + ")"
        }
    }

}
