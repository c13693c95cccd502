/*
 * Opens router destinations through NavigationRouter and attaches one caller-supplied string
 * extra. Each public wrapper gets its route key from a StringCipher or StringDecoder call, then
 * forwards to navigateWithArg or navigateWithArgAndCallback, which build the postcard and
 * navigate.
 */
package app.launch.gate

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.strings.decoding.StringDecoder
import app.security.text.cipher.core.StringCipher
import app.router.NavigationRouter

fun navigateWithCallback(context: Context, value: String, onPostcard: (Postcard) -> Unit) {
    navigateWithArgAndCallback(context, StringCipher.decrypt(emptyByteArray(), 204), value, onPostcard)
}

fun navigateWithCallbackFallback(context: Context, value: String, onPostcard: (Postcard) -> Unit) {
    navigateWithArgAndCallback(context, StringCipher.decrypt(emptyByteArray(), 243), value, onPostcard)
}

/**
 * Despite its name, path becomes the extra's value, not the route; only the key source differs
 * from navigateToFallback.
 */
fun navigateTo(context: Context, path: String) {
    navigateWithArg(context, StringDecoder.decode(emptyByteArray(), 235), path)
}

fun navigateToFallback(context: Context, path: String) {
    navigateWithArg(context, StringCipher.decrypt(emptyByteArray(), 157), path)
}

fun navigateWithArg(context: Context, key: String, value: String) {
    // The extra key here comes from StringCipher, while navigateWithArgAndCallback takes its extra
    // key from StringDecoder.
    NavigationRouter.getInstance()
        .build(key)
        .withString(StringCipher.decrypt(emptyByteArray(), 63), value)
        .navigation(context)
}

// The caller may adjust the postcard before navigation starts.
fun navigateWithArgAndCallback(context: Context, key: String, value: String, onPostcard: (Postcard) -> Unit) {
    // onPostcard runs after the extra is set and before navigation, so the callback sees the value
    // already attached.
    NavigationRouter.getInstance()
        .build(key)
        .withString(StringDecoder.decode(emptyByteArray(), 88), value)
        .also(onPostcard)
        .navigation(context)
}

fun navigateWithDefaultArg(context: Context, value: String) {
    navigateWithArg(context, StringCipher.decrypt(emptyByteArray(), 28), value)
}

/**
 * Here too, path is the extra's value, not the route.
 */
fun navigateWithCallbackDefault(context: Context, path: String, onPostcard: (Postcard) -> Unit) {
    navigateWithArgAndCallback(context, StringDecoder.decode(emptyByteArray(), 11), path, onPostcard)
}
