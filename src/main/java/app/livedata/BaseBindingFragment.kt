/*
 * A base fragment that inflates its data binding and obtains its view model from its own generic
 * type arguments by reflection, so a subclass must extend it directly with concrete classes for
 * both. onCreateView inflates the binding, onViewCreated obtains the view model and observes its
 * state, and the binding gets this fragment as its lifecycle owner one frame after
 * onActivityCreated. onLazyLoad runs once per view, the first time the fragment is both resumed
 * and visible. Visibility is tracked across setUserVisibleHint, onHiddenChanged and onResume, and
 * onDestroyView resets it. State events from the view model show or hide the loading banner.
 */
package app.livedata

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.crypto2.Decryptor
import app.ui.SystemBarHelper
import app.ui.immersion.ImmersionFragment
import com.s.j.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import ui.loading.LoadingBanner

abstract class BaseBindingFragment<T : ViewDataBinding, M : CoroutineViewModel> : ImmersionFragment() {

  //region 公开 API（可被子类覆写）

  open fun onSetup() {}

  open fun onBindingReady() {

  }

  open fun onLazyLoad() {}
  open fun isFullScreen(): Boolean = false
  open fun isDarkStatusBar(): Boolean = false
  open fun showToast(msg: String) {}

  open fun clearViewCache() {
    viewCache.clear()
  }

  /**
   * Only hits are cached. A miss is looked up again on every call, and null is returned before the
   * view exists or after it is destroyed.
   */
  open fun getViewById(id: Int): View? {
    val cached = viewCache[id]
    if (cached != null) return cached
    val root = view ?: return null
    val found = root.findViewById<View?>(id)
    if (found != null) viewCache[id] = found
    return found
  }

  //endregion

  //region 内部字段
// 绑定与临时数据
  lateinit var binding: T
  /**
   * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: M

  private var loadingDialog: LoadingBanner? = null


  /**
   * Entries point into the current view tree, so the cache has to be emptied when that tree is
   * destroyed, as onDestroyView does.
   */
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  // 生命周期 & 可见性
  private var isViewResumed = false
  private var isVisibleToUser = false
  private var isInitialized = false
  private var userVisibleHintSet = false

  //endregion

  //region Fragment 生命周期回调

  override fun onActivityCreated(savedState: Bundle?) {
    super.onActivityCreated(savedState)
    // 等到下一帧再绑定生命周期
    Choreographer.getInstance().postFrameCallback {
      binding.lifecycleOwner = this
      onBindingReady()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflateBinding(inflater, container)
  }


  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    super.onViewCreated(v, savedInstanceState)
    try {
      // This only works when the direct superclass is this generic type with concrete arguments. A
      // subclass of a subclass finds a non-parameterized superclass, and the cast fails.
      val type = javaClass.genericSuperclass as ParameterizedType
      // Index 1 is M. ViewModelProvider(this) scopes the view model to this fragment, so it
      // outlives configuration changes.
      val clazz = type.actualTypeArguments[1] as Class<M>
      viewModel = ViewModelProvider(this).get(clazz)

      observeEvents()
    } catch (e: Exception) {
      e.printStackTrace()
      // The exception is printed and rethrown, so a wrong generic setup still crashes.
      throw e
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
    binding.apply {
      unbind()
      lifecycleOwner = null
    }
    // Resetting the flags lets onLazyLoad run again for the next view, for example when the
    // fragment comes back from the back stack.
    isInitialized = false
    isVisibleToUser = false
    userVisibleHintSet = false
    isViewResumed = false
    clearViewCache()
  }

  /** Fragment 显示/隐藏切换时更新可见性 */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    isVisibleToUser = !hidden
    initIfReady()
  }

  override fun onResume() {
    super.onResume()
    binding.executePendingBindings()
    isViewResumed = true
    // An explicit setUserVisibleHint takes precedence. Without one, visibility follows isHidden.
    if (!userVisibleHintSet) {
      // 没有被显式传过可见性，就用 !isHidden 兜底
      isVisibleToUser = !isHidden
    }
    initIfReady()
  }

  @Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    this.isVisibleToUser = isVisibleToUser
    userVisibleHintSet = true
    initIfReady()
  }

  /**
   * Applies the subclass's isDarkStatusBar choice through SystemBarHelper and commits the
   * settings.
   */
  override fun lazyLoad() {
    val bar = SystemBarHelper.with(this)
    bar.setDarkFont(isDarkStatusBar())
    bar.setKeyboardEnabled(true)
    bar.commit()
  }

  override fun isImmersionEnabled(): Boolean = false

  //endregion

  //region 内部逻辑

  /** 通过反射调用第一个泛型参数（绑定类）的静态方法创建绑定 */
  private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
    val type = javaClass.genericSuperclass as ParameterizedType
    try {
      // Index 0 is T, the binding class.
      val clazz = type.actualTypeArguments[0] as Class<*>
      val params = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
      // The binding's static inflater; where its name reads empty, the one static method of that signature
      val method = try {
        clazz.getDeclaredMethod(Decryptor.decode(byteArrayOf(), 255), *params)
      } catch (e: NoSuchMethodException) {
        // first throws NoSuchElementException when no static method has this signature, and that
        // exception is not among those wrapped below.
        clazz.declaredMethods.first { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(params) }
      }
      // The method is static, so it is invoked with a null receiver. attachToParent is false
      // because the fragment manager attaches the returned root itself.
      binding = method.invoke(null, inflater, container, false) as T
      return binding.root
    } catch (e: NoSuchMethodException) {
      throw RuntimeException(e)
    } catch (e: IllegalAccessException) {
      throw RuntimeException(e)
    } catch (e: InvocationTargetException) {
      // Unwraps the exception thrown inside the inflater so its own cause is reported.
      throw RuntimeException(e.targetException ?: e)
    }
    return null
  }

  private fun observeEvents() {
    // Observed with viewLifecycleOwner, so the observer is removed with the view and added again
    // for the next one.
    viewModel.state.observe(viewLifecycleOwner) { event ->
      when (event) {
        // 发生ConfirmAction时，恢复loading
        ConfirmAction.INSTANCE -> restartLoading()
        // 发生CancelAction时，停止loading
        CancelAction.INSTANCE -> hideLoading()
        // 发生TextAction时，停止loading
        is TextAction -> hideLoading().also { event.text?.let { showToast(msg = it) } }
      }

    }
  }

  private fun initIfReady() {
    // For example, a fragment that is resumed but hidden returns here early; a later
    // onHiddenChanged(false) then runs onLazyLoad exactly once.
    if (isInitialized) return
    if (!isVisibleToUser || !isViewResumed) return
    onLazyLoad()
    isInitialized = true
  }

  //endregion

  //region 对外协助方法


  fun showLoading(hint: String = StringDecoder.decode(byteArrayOf(), 44)) {
    // The banner is created once, on the first call, and then reused. requireActivity throws if
    // the fragment is not attached.
    if (loadingDialog == null) loadingDialog = LoadingBanner(requireActivity())
    loadingDialog!!.show(hint)
  }

  fun restartLoading(hint: String = StringDecoder.decode(byteArrayOf(), 248)) {
    loadingDialog?.apply {
      hidden = false
    }
    showLoading(hint = hint)
    loadingDialog?.apply {
      hidden = true
    }
  }

  fun hideLoading() {
    loadingDialog?.apply {
      hidden = false
    }
    dismissLoading()
  }

  /**
   * Does nothing if showLoading has never created a banner.
   */
  fun dismissLoading() {
    loadingDialog?.apply {
      hide()
    }
  }

  // endregion
}
