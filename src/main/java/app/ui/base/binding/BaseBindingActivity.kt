/*
 * Sets a data-bound layout as the activity's content, with the activity as its lifecycle owner,
 * builds the view model through a subclass hook, and unbinds in onDestroy.
 */
package app.ui.base.binding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseActivity
import app.ui.base2.CoroutineViewModel

abstract class BaseBindingActivity<T : ViewDataBinding, out VM : CoroutineViewModel> : BaseActivity() {

    /** 当前布局的数据绑定对象 */
    lateinit var binding: T

    /**
     * createViewModel runs once, on the first read of viewModel, not during initLayout.
     */
    private val viewModelLazy: VM by lazy { createViewModel() }

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    val viewModel: VM get() = viewModelLazy

    abstract fun createViewModel(): VM

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
