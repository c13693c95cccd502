/*
 * Signs request parameters with the current AppSession token. Each signing method sorts the given
 * list in place by key, joins its non-empty pairs, appends a separator and the token, and hashes
 * that string with MD5 to hex. md5Signature returns that hex; signRequest and signPayload append
 * it as a pair to the caller's list, join again and return Base64Url text. baseParams and
 * fullParams read the session and return fresh mutable lists the signers can take.
 */
package app.signing

import app.crypto2.Decryptor
import app.cache2.AppSession
import com.strings.decode.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    // 按键名排序，null 排在最后
    private val pairKeyComparator = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * 过滤掉键或值为空的参数，将其余参数以 key=value 形式拼接成字符串。
     */
    private fun joinPairs(list: List<Pair<String, String>>): String {
        // A pair whose key or value is empty is dropped here, which keeps it out of both the
        // hashed string and the encoded output.
        return list.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(separator = Decryptor.decrypt(byteArrayOf(), 108)) { "${it.first}=${it.second}" }
    }

    /**
     * 排序并计算 MD5 签名，追加签名与加密标记后返回 Base64Url 编码结果。
     */
    fun signRequest(
        shouldEncode: Boolean,
        params: MutableList<Pair<String, String>>
    ): String {
        params.sortWith(pairKeyComparator)

        val session = AppSession.getAppInfoRef()
        val raw = joinPairs(params) + Decryptor.decrypt(byteArrayOf(), 40) + session.token
        val sign = raw.encodeUtf8().md5().hex()
        // The signature pair goes onto the caller's list after sorting, so it is joined last; the
        // list keeps it after return, so signing the same list again would hash it too.
        params += StringDecoder.decode(byteArrayOf(), 58) to sign
        params += Decryptor.decrypt(byteArrayOf(), 50) to if (shouldEncode) StringDecoder.decode(byteArrayOf(), 147) else StringDecoder.decode(byteArrayOf(), 86)

        val finalRaw = joinPairs(params)
        return finalRaw.encodeUtf8().base64Url()
    }

    /**
     * 基础参数。
     */
    fun baseParams(): MutableList<Pair<String, String>> {
        val session = AppSession.getAppInfoRef()
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 94) to session.appId,
            StringDecoder.decode(byteArrayOf(), 96) to session.deviceName,
            StringDecoder.decode(byteArrayOf(), 21) to Decryptor.decrypt(byteArrayOf(), 133),
            Decryptor.decrypt(byteArrayOf(), 57) to session.channel
        )
    }

    /**
     * 排序后计算 MD5 签名。
     */
    fun md5Signature(
        params: MutableList<Pair<String, String>>
    ): String {
        params.sortWith(pairKeyComparator)

        val session = AppSession.getAppInfoRef()
        val raw = joinPairs(params) + StringDecoder.decode(byteArrayOf(), 8) + session.token
        return raw.encodeUtf8().md5().hex()
    }

    /**
     * 完整参数，包含设备与时间信息。
     */
    fun fullParams(): MutableList<Pair<String, String>> {
        // Each call reads the session anew and returns a new list; the timestamp is fixed at this
        // point, so a list kept and signed later carries the older time.
        val session = AppSession.getAppInfoRef()
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 46) to session.region,
            StringDecoder.decode(byteArrayOf(), 77) to session.sessionId,
            Decryptor.decrypt(byteArrayOf(), 183) to session.appId,
            Decryptor.decrypt(byteArrayOf(), 108) to session.deviceName,
            StringDecoder.decode(byteArrayOf(), 155) to StringDecoder.decode(byteArrayOf(), 146),
            Decryptor.decrypt(byteArrayOf(), 95) to System.currentTimeMillis().toString(),
            Decryptor.decrypt(byteArrayOf(), 198) to session.channel,
            StringDecoder.decode(byteArrayOf(), 32) to session.deviceId,
            StringDecoder.decode(byteArrayOf(), 157) to session.oaid,
            StringDecoder.decode(byteArrayOf(), 206) to session.userName,
            Decryptor.decrypt(byteArrayOf(), 170) to session.brand
        )
    }

    /**
     * 排序并计算 MD5 签名，追加签名后返回 Base64Url 编码结果。
     */
    fun signPayload(
        params: MutableList<Pair<String, String>>
    ): String {
        params.sortWith(pairKeyComparator)

        val session = AppSession.getAppInfoRef()
        val raw = joinPairs(params) + Decryptor.decrypt(byteArrayOf(), 154) + session.token
        val sign = raw.encodeUtf8().md5().hex()
        // Unlike signRequest, no flag pair follows the signature here.
        params += Decryptor.decrypt(byteArrayOf(), 101) to sign
        val finalRaw = joinPairs(params)
        return finalRaw.encodeUtf8().base64Url()
    }
}
