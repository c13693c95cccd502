/*
 * Base activity that builds its view binding and view model by reflection from the subclass's two
 * generic type arguments, styles the window through DialogBuilder, and tracks whether the screen
 * is in the foreground. onCreate runs the reflective setup before any subclass code can read
 * binding or viewModel. After that it applies the style, letting subclasses adjust the builder
 * through configureBuilder. One lazily created LoadingBanner is shared by the loading helpers. A
 * hidden flag on it decides whether updateLoadingMessage has any effect. Confirmation dialogs are
 * built fresh on each call.
 */
package app.livedata

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kvstore.getActivityColor
import ui.loading.LoadingBanner
import app.ui.callback.DialogBuilder
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewDataBinding, M : ViewModel> :
    AppCompatActivity() {

    /**
     * Starts true, is cleared in onStop and is set again only in onRestart, so the first launch
     * relies on this initial value.
     */
    private var foreground: Boolean = true

    private var loadingDialog: LoadingBanner? = null

    lateinit var binding: T
    lateinit var viewModel: M

    open fun isBackPressIntercepted(): Boolean = false

    open fun clearViewCache() {}

    open fun getViewById(viewId: Int): View? = findViewById(viewId)

    open fun onReady() {}

    open fun getLoadingTargetView(): View? = null

    open fun getTitleText(): String = title.toString()

    open fun getStatusBarColor(): Int {
        return getActivityColor(R.color.white)
    }
    
    /** 是否启用沉浸式模式 */
    open fun isImmersiveEnabled(): Boolean {
        return false
    }

    fun isForeground(): Boolean {
        return foreground
    }

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    open fun configureBuilder(
        builder: DialogBuilder,
    ): DialogBuilder {
        return builder
    }

    /**
     * The back key is swallowed only when a subclass intercepts it; every other key goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackPressIntercepted()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 初始化 Binding 与 ViewModel */
    private fun initBindingAndViewModel() {
        // The cast requires the runtime class to extend this class directly with concrete type
        // arguments. A failure here throws outside the try block.
        val type = this::class.java.genericSuperclass as ParameterizedType

        try {
            // 1. 初始化 ViewBinding
            val bindingClass = type.actualTypeArguments[0] as Class<T>
            // Looks up a declared method, named by the decoded string, that takes a
            // LayoutInflater, a ViewGroup and a Boolean.
            val inflateMethod = bindingClass.getDeclaredMethod(Decryptor.decrypt2(byteArrayOf(), 200),
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            // A null receiver means the method must be static. It gets no parent and false for the
            // attach flag, and the result becomes the content view.
            binding = inflateMethod(null, layoutInflater, null, false) as T
            setContentView(binding.getRoot())

            // 2. 初始化 ViewModel
            val viewModelClass = type.actualTypeArguments[1] as Class<M>
            // Scoped to this activity, so the provider hands back the same instance across
            // configuration changes.
            viewModel = ViewModelProvider(this).get(viewModelClass)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化绑定和ViewModel
        initBindingAndViewModel()
        
        // 使用DialogBuilder进行配置
        val builder = DialogBuilder.attach(this)

        // Immersive mode is set before the subclass hook, so configureBuilder can still change it
        // before applyStyle runs.
        builder.setImmersive(isImmersiveEnabled())
        configureBuilder(builder)
            .applyStyle()
        
        // 隐藏ActionBar
        supportActionBar?.hide()
    }
    
    /**
     * 可由子类重写的回调
     * @param message 消息
     */
    open fun onLoadingStateChanged(message: String) {
        // 默认空实现
    }
    
    /**
     * 可由子类重写的回调
     * @param message 消息
     */
    open fun onMessageChanged(message: String) {
        // 默认空实现
    }

    override fun onRestart() {
        super.onRestart()
        foreground = true
    }

    override fun onStop() {
        super.onStop()
        foreground = false
    }
    
    /**
     * 显示 Loading 对话框，尚未创建时先创建
     * @param message 加载提示消息
     */
    fun showLoadingDialog(message: String? = Decryptor.decrypt2(byteArrayOf(), 108)) {
        // Created once and reused by every later show call.
        if (loadingDialog == null) {
            loadingDialog = LoadingBanner(this@BaseBindingActivity)
        }
        loadingDialog!!.show(message)
    }
    
    /**
     * 隐藏 Loading 对话框
     */
    fun dismissLoadingDialog() {
        loadingDialog?.hide()
    }
    
    /**
     * 显示 Loading（使用 Banner）
     * @param message 加载提示消息
     */
    fun showLoading(message: String? = Decryptor.decrypt2(byteArrayOf(), 165)) {
        // The flag is set false before showing and true after. Because updateLoadingMessage needs
        // it true, messages can be updated after showLoading. After a bare showLoadingDialog on a
        // new banner they cannot.
        loadingDialog?.hidden = false
        showLoadingDialog(message)
        loadingDialog?.hidden = true
    }
    
    /**
     * 隐藏 Loading（使用 Banner）
     */
    fun hideLoading() {
        // Resetting the flag makes later updateLoadingMessage calls no-ops until showLoading runs
        // again.
        loadingDialog?.hidden = false
        dismissLoadingDialog()
    }
    
    /**
     * 更新 Loading 消息
     * @param message 新的提示消息
     */
    fun updateLoadingMessage(message: String) {
        if(loadingDialog !=null && loadingDialog!!.hidden){
            loadingDialog?.update(message)
        }
    }
    
    /**
     * 显示确认对话框
     * @param title 标题
     * @param message 消息内容
     * @param cancelable 是否可取消
     * @param positiveText 确认按钮文本
     * @param onPositive 确认按钮点击回调
     * @param negativeText 取消按钮文本
     * @param onNegative 取消按钮点击回调
     * @param onDismiss 对话框关闭回调
     */
    fun showConfirmDialog(
        title: String = StringDecoder.decode(byteArrayOf(), 78),
        message: String = "",
        cancelable: Boolean = true,
        positiveText: String? = StringDecoder.decode(byteArrayOf(), 138),
        onPositive: (() -> Unit)? = null,
        negativeText: String? = "",
        onNegative: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        val builder = MessageDialog.Builder(this)
            .setMessage(message)
            .setTitle(title)
            .withCancelable(cancelable)
        
        // A button is added only for non-null, non-empty text. The default negativeText of ""
        // therefore gives a dialog with just the positive button.
        if (!positiveText.isNullOrEmpty()) {
            builder.setPositiveButton(positiveText) {
                onPositive?.invoke()
            }
        }
        
        if (!negativeText.isNullOrEmpty()) {
            builder.setNegativeButton(negativeText) {
                onNegative?.invoke()
            }
        }
        
        val dialog = builder.create()
        
        // 设置关闭监听器
        if (onDismiss != null) {
            // The listener is attached only when a callback was given.
            dialog.setOnDismissListener { onDismiss.invoke() }
        }
        
        dialog.show()
    }
}
