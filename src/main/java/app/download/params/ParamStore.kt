/*
 * A singleton that keeps one process-wide map of arbitrary values, created on first use, along
 * with a set of text values decoded once when the object is initialized. getParam and putParam
 * both go through getMap, so they read and write the same map. joinPath concatenates string pieces
 * with no separator, trimming one trailing character from pieces that end with a decoded suffix.
 * findService delegates to NavigationRouter and casts whatever the navigation returns.
 */
package app.download.params

import app.crypto2.Decryptor
import app.router.NavigationRouter
import com.text.codec.StringDecoder

object ParamStore {
  /**
   * The map is not built until the first getMap call, and every later call reuses it.
   */
  private val mapLazy = lazy { mutableMapOf<String, Any>() }

  /**
   * Returns the object itself, so callers going through this property reach the same single
   * instance.
   */
  val instance: ParamStore
    get() = this

  @JvmField val textConstant01 = Decryptor.decrypt2(byteArrayOf(), 28)
  @JvmField val textConstant02 = StringDecoder.decode(byteArrayOf(), 228)
  @JvmField val textConstant03 = Decryptor.decrypt2(byteArrayOf(), 37)
  @JvmField val textConstant04 = StringDecoder.decode(byteArrayOf(), 194)
  @JvmField val textConstant05 = Decryptor.decrypt2(byteArrayOf(), 134)
  @JvmField val textConstant06 = Decryptor.decrypt2(byteArrayOf(), 71)
  @JvmField val textConstant07 = Decryptor.decrypt2(byteArrayOf(), 46)
  @JvmField val textConstant08 = Decryptor.decrypt2(byteArrayOf(), 108)
  @JvmField val textConstant09 = StringDecoder.decode(byteArrayOf(), 108)
  @JvmField val textConstant10 = Decryptor.decrypt2(byteArrayOf(), 22)
  @JvmField val textConstant11 = StringDecoder.decode(byteArrayOf(), 36)
  @JvmField val textConstant12 = Decryptor.decrypt2(byteArrayOf(), 217)
  @JvmField val textConstant13 = Decryptor.decrypt2(byteArrayOf(), 223)
  @JvmField val textConstant14 = Decryptor.decrypt2(byteArrayOf(), 84)
  @JvmField val textConstant15 = StringDecoder.decode(byteArrayOf(), 46)
  @JvmField val textConstant16 = Decryptor.decrypt2(byteArrayOf(), 163)
  @JvmField val textConstant17 = Decryptor.decrypt2(byteArrayOf(), 194)
  @JvmField val textConstant18 = Decryptor.decrypt2(byteArrayOf(), 214)
  @JvmField val textConstant19 = StringDecoder.decode(byteArrayOf(), 177)
  @JvmField val textConstant20 = Decryptor.decrypt2(byteArrayOf(), 117)
  @JvmField val textConstant21 = Decryptor.decrypt2(byteArrayOf(), 58)
  @JvmField val textConstant22 = Decryptor.decrypt2(byteArrayOf(), 66)
  @JvmField val textConstant23 = StringDecoder.decode(byteArrayOf(), 181)
  @JvmField val textConstant24 = StringDecoder.decode(byteArrayOf(), 178)
  @JvmField val textConstant25 = StringDecoder.decode(byteArrayOf(), 188)
  @JvmField val textConstant26 = Decryptor.decrypt2(byteArrayOf(), 72)
  @JvmField val textConstant27 = Decryptor.decrypt2(byteArrayOf(), 159)
  @JvmField val textConstant28 = Decryptor.decrypt2(byteArrayOf(), 24)
  @JvmField val textConstant29 = Decryptor.decrypt2(byteArrayOf(), 126)
  @JvmField val textConstant30 = StringDecoder.decode(byteArrayOf(), 128)

  /**
   * 拼接非空片段；片段以给定后缀结尾且长度大于 1 时去掉其最后一个字符。
   */
  fun joinPath(vararg parts: String?): String {
    // An empty argument list returns "" at once. If every piece is null or empty, the filter chain
    // also yields "".
    if (parts.isEmpty()) return ""
    return parts.filterNotNull().filter { it.isNotEmpty() }
        .joinToString("") { part ->
          if (part.endsWith(StringDecoder.decode(byteArrayOf(), 29)) && part.length > 1) {
            part.substring(0, part.length - 1)
          } else {
            part
          }
        }
  }

  /**
   * 从参数表中取值
   */
  fun <T> getParam(key: String): T? {
    // Because T is erased, the safe cast cannot check the type. A missing key gives null, but a
    // value of another type passes through and fails only where the caller uses it as T.
    return getMap()[key] as? T
  }

  /**
   * 将参数存入参数表
   */
  fun putParam(key: String, value: Any) {
    // Replaces any value already stored under the same key.
    getMap().put(key, value)
  }

  /**
   * 返回延迟创建的参数表
   */
  fun getMap(): MutableMap<String, Any> = mapLazy.value

  /**
   * 按路由路径导航并返回得到的对象。
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> findService(path: String): T {
    // The router is fetched on every call, and the navigation result is cast to T without any
    // check.
    val stateManager: NavigationRouter = NavigationRouter.getListener()
    return stateManager.build(path).navigation() as T
  }
}
