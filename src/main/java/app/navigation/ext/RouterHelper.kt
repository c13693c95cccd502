/*
 * Extension helpers that start routes through NavigationRouter and share fragments through the
 * CacheManager singleton. Navigation runs either from the router singleton with no context or from
 * a NavigationContext's wrapped base context. The fragment-passing helpers first obtain a
 * fragment, from a provider lambda or by navigating to a fragment path. They put it in the cache
 * under a key from StringDecoder or Decryptor, and only then navigate to the target path, so the
 * entry exists before navigation begins. Cache reads go through restoreFragment or getFromCache.
 */
package app.navigation.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.crypto2.Decryptor
import app.tasks.queue.FragmentCache
import app.tasks.queue.FragmentCache.CacheManager
import com.alibaba.android.arouter.facade.Postcard
import com.s.j.StringDecoder
import app.router.NavigationRouter

@Suppress("unused")
inline fun <reified T : Fragment> NavigationRouter.navigateWithBlock(
    path: String,
    block: Postcard.() -> Unit,
): T? {
    // Uses the singleton rather than the receiver; apply runs block on the postcard before
    // navigation, and a result that is not a T gives null.
    val postcard = NavigationRouter.getInstance().build(path).apply(block)
    return postcard.navigation() as? T
}

@Suppress("unused")
@Deprecated(message = "使用[ArouterContext]来跳")
fun NavigationRouter.navigateWithFragment(path: String, fragmentProvider: () -> Fragment) {
    val fragment = fragmentProvider()
    CacheManager.getInstance()
        .put(StringDecoder.decode(byteArrayOf(), 26), fragment) //缓存fragment
    NavigationRouter.getInstance().build(path)
        .navigation()
}

@Suppress("unused")
@Deprecated(message = "使用[ArouterContext]来跳")
fun NavigationRouter.navigateCachedFragment(path: String, fragmentPath: String) {
    // Returns without caching or navigating when the fragment path yields nothing that casts to
    // Fragment.
    val fragment = NavigationRouter.getInstance().navigateToFragment<Fragment>(fragmentPath) ?: return

    CacheManager.getInstance().put(StringDecoder.decode(byteArrayOf(), 212), fragment)

    NavigationRouter.getInstance().build(path)
        .navigation()
}

@Suppress("unused")
fun NavigationContext.navigateWithFragment(path: String, fragmentProvider: () -> Fragment) {
    val fragment = fragmentProvider()
    CacheManager.getInstance()
        .put(StringDecoder.decode(byteArrayOf(), 153), fragment) //缓存fragment
    val postcard = this.navigator.build(path)
    // Navigates from the wrapped context, not from the NavigationContext itself.
    postcard.navigation(this.baseContext)
}

@Suppress("unused")
fun NavigationContext.navigateCachedFragment(path: String, fragmentPath: String) {
    val fragment = NavigationRouter.getInstance().navigateToFragment<Fragment>(fragmentPath) ?: return
    CacheManager.getInstance().put(Decryptor.decrypt2(byteArrayOf(), 102), fragment)
    val postcard = this.navigator.build(path)
    postcard.navigation(this.baseContext)
}



@Suppress("unused")
fun fromFragment(fragment: Fragment) = NavigationContext(fragment.requireActivity())

@Suppress("unused")
fun Postcard.configureExtras(block: Bundle.() -> Unit): Postcard {
    // Mutates the postcard's own extras Bundle and returns the same postcard, so calls can be
    // chained.
    return this.apply {
        extras.apply(block)
    }
}

@Suppress("unused")
inline fun <reified T : Fragment> NavigationRouter.navigateToFragment(path: String): T? {
    return NavigationRouter.getInstance().build(path)
        .navigation() as? T
}

@Suppress("unused") //提供统一缓存入口
fun applyFragmentCache(block: FragmentCache.() -> Unit) {
    CacheManager.getInstance().apply(block)
}

@Suppress("unused", "UNCHECKED_CAST")
fun <T> FragmentCache.restoreFragment(key: Any): T? {
    val cache = CacheManager.getInstance()
    val value = cache.get(key)
    // A found value is put back under the same key before being returned; a missing key skips the
    // put and returns null.
    if (value != null) {
        cache.put(key, value)
    }
    // Unchecked cast: a value of the wrong type is not caught here but fails where the caller uses
    // it as T.
    return value as T?
}

inline fun <reified T> FragmentCache.getFromCache(key: Any): T? {
    // Safe cast: a value of another type gives null, and the entry is left in the cache.
    return CacheManager
        .getInstance()
        .get(key) as? T
}

@Suppress("unused")
fun Context.createNavigationContext() = NavigationContext(this)

@Suppress("unused")
fun defaultNavigator() = NavigationRouter.getInstance()
