/*
 * Fragment base that inflates a data binding in createView, caches looked-up views by id and ties
 * the binding to the fragment. After onActivityCreated it posts a Choreographer frame callback
 * that sets the fragment as lifecycleOwner and only then calls onBindingReady, so subclasses get a
 * lifecycle-aware binding one frame later. onDestroyView unbinds, clears the owner and empties the
 * view cache.
 */
package app.base.support

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.s.j.StringDecoder

abstract class BaseBindingFragment<T : ViewDataBinding> : CachedViewFragment() {

    private var _binding: T? = null

    /**
     * 按 id 缓存已查找到的 View
     */
    val viewCache27: MutableMap<Int, View> = mutableMapOf()

    /**
     * Throws UninitializedPropertyAccessException until createView assigns it; hasBinding lets
     * callers check without throwing.
     */
    var binding: T
        get() = _binding ?: throw UninitializedPropertyAccessException("lateinit property ${StringDecoder.decode(byteArrayOf(), 23)} has not been initialized")
        set(value) {
            _binding = value
        }

    override fun onViewCreatedInit() {
        // no-op
    }

    override fun getLayoutId(): Int = 0

    /**
     * 使用 Choreographer 在下一帧设置 lifecycleOwner 并回调 onBindingReady
     */
    private fun scheduleBindingFrame() {
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            bindOnFrame(this, frameTimeNanos)
        }
    }

    companion object {
        /**
         * The owner is set before onBindingReady, so bindings observed in that hook already follow
         * the fragment's lifecycle.
         */
        private fun bindOnFrame(fragment: BaseBindingFragment<*>, frameTimeNanos: Long) {
            fragment.binding.lifecycleOwner = fragment
            fragment.onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBindingFrame()
    }

    /**
     * Checks the cache, then the fragment's view; only found views are stored, so a missing id is
     * searched again on each call, and null comes back when there is no view.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache27[id]
            ?: view?.findViewById<View>(id)?.also { viewCache27[id] = it }
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * 创建 binding 并返回其根 view。
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * 在下一帧回调中执行，此时 binding 的 lifecycleOwner 已设置
     */
    open fun onBindingReady() {
        // no-op
    }

    override fun clearViewCache() {
        viewCache27.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            unbind()
            setLifecycleOwner(null)
        }
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Flushes pending binding changes each time the fragment resumes.
        binding.executePendingBindings()
    }

    val hasBinding: Boolean get() = _binding != null
}
