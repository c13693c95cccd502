/*
 * Base activity that gates content setup on a subclass check, caches looked-up views by id and
 * runs a one-time release hook. onCreate calls onPreCreate and then shouldInit, and only a true
 * result reaches setupContent. onRelease fires once, at the first pause while finishing or else at
 * destroy.
 */
package app.base.support

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseAppActivity : AppCompatActivity(), PageHost, IBase {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var destroyed = false
    var callbackRef: AtomicReference<Any> = AtomicReference()
    /**
     * Starts true, so isInitialized reports true until onCreate stores the shouldInit result.
     */
    private var initialized = true

    open fun shouldInit(): Boolean = true
    open fun onPreCreate(savedInstanceState: Bundle?) = Unit

    val scope: CoroutineScope
        get() = lifecycleScope

    override fun getPageName() = ""

    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun setupContent()

    /**
     * Looks the id up once and keeps the view; a null from findViewById returns out of getOrPut
     * before anything is stored, so a missing id is looked up again on the next call.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        initialized = shouldInit()
        if (!initialized) {
            closeScreen()
            return
        }
        setupContent()
    }

    open fun closeScreen() {
        finish()
    }

    open fun exitScreen() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseOnce()
    }

    open fun onRelease() {
    }

    /**
     * Guarded by destroyed so onRelease runs once, even though both onPause (when finishing) and
     * onDestroy call this.
     */
    private fun releaseOnce() {
        if (!destroyed) {
            destroyed = true
            onRelease()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            releaseOnce()
        }
    }

    fun isInitialized() = initialized
}
