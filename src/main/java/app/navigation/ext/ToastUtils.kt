/*
 * Shows short toasts from a Context or a Fragment, preferring the nearest AppCompatActivity and
 * falling back to the application context. findActivity locates that activity by following
 * ContextWrapper base contexts until it reaches an activity, an Application or Service, or a
 * context it cannot unwrap.
 */
package app.navigation.ext

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.s.j.StringDecoder
import app.log.Logger2

@Suppress("unused")
fun Context.showToast(value: CharSequence): Unit =
    Toast.makeText(this.findActivity() ?: this.applicationContext, value, Toast.LENGTH_SHORT).show()

@Suppress("unused")
fun Context.showToast(@StringRes value: Int): Unit =
    Toast.makeText(this.findActivity() ?: this.applicationContext, value, Toast.LENGTH_SHORT).show()

@Suppress("unused")
fun Fragment.showFragmentToast(value: CharSequence) {
    // A fragment with no activity attached returns here, so no toast is shown.
    val context = this.activity ?: return
    Toast.makeText(context.findActivity(context) ?: context.applicationContext, value, Toast.LENGTH_SHORT).show()
}

@Suppress("unused")
fun Fragment.showFragmentToast(@StringRes value: Int) {
    val context = this.activity ?: return
    Toast.makeText(context.findActivity(context) ?: context.applicationContext, value, Toast.LENGTH_SHORT).show()
}

@Suppress("unused")
fun Context.findActivity(defaultContext: Context? = null): AppCompatActivity? {
    var context = this
    // A non-null defaultContext replaces the receiver as the starting point of the search.
    if (defaultContext != null) {
        context = defaultContext
    }
    while (true) {
        if (context is AppCompatActivity) {
            return context
        }
        // Checked before the ContextWrapper branch because Application and Service are themselves
        // ContextWrappers and would otherwise be unwrapped further.
        if (context is Application || context is Service) {
            return null
        }
        if (context is ContextWrapper) {    // 当前的context是被封装过的
            context =
                context.baseContext ?: return null    // 获取被封装的context, 为空返回null, 防止崩溃
            continue // 进入下一次循环
        }
        // Reached only for a context that is neither an activity nor a wrapper; its class name is
        // logged and null returned.
        Logger2.log(StringDecoder.decode(byteArrayOf(), 114) + context.javaClass.simpleName)// 都不符合直接打印
        return null
    }
}
