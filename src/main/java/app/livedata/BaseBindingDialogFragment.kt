/*
 * Base dialog fragment whose view comes from a data binding class named by the subclass's type
 * argument and created by reflection. Android calls onCreate to drop the title, onCreateView to
 * build the binding, then onViewCreated, which can lock the dialog against cancelling before
 * applying background, gravity, size and animation from the overridable getters. The
 * dismissListener is told once on dismiss and then cleared.
 */
package app.livedata

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.crypto2.Decryptor
import app.kvstore.getFragmentColor
import com.xxz.sjzhfd.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding>: DialogFragment(), View.OnClickListener {

    lateinit var binding: Binding
    private var animationRes = 0
    /**
     * True from the end of window setup in onViewCreated until onDestroyView; read through
     * isLaidOut.
     */
    private var laidOut = false
    private val background: ColorDrawable by lazy { ColorDrawable(getFragmentColor(R.color.ry9)) }
    /**
     * A val, so subclasses drop the cancel lock only by overriding isBlockDismiss.
     */
    private val blockDismiss = true
    private val gravity = 17
    var dismissListener: FragmentCallback? = null
    
    open fun isBlockDismiss() = blockDismiss

    open fun getGravity() = gravity

    open fun getBackground(): Drawable = background

    open fun getAnimationRes() = animationRes

    open fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onClick(view: View) {}

    fun isLaidOut() = laidOut

    private fun applyWindowLayout() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(getBackground())
        val attr = window.attributes
        attr.gravity = getGravity()
        attr.width = getDialogWidth()
        attr.height = getDialogHeight()
        // 0 means no custom animation, so the window keeps its own.
        if (getAnimationRes() != 0) {
            attr.windowAnimations = getAnimationRes()
        }
        window.attributes = attr
    }

    private fun configureDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    // Creates the binding reflectively from the binding class given as the type argument.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Works only when the concrete subclass directly extends this class with a concrete
        // binding type; otherwise the cast below throws ClassCastException, which no catch
        // handles.
        val superclass = javaClass.genericSuperclass ?: throw NullPointerException(Decryptor.decrypt(byteArrayOf(), 144))
        try {
            val parameterizedType = superclass as ParameterizedType
            val bindingType = parameterizedType.actualTypeArguments[0] ?: throw NullPointerException(Decryptor.decrypt(byteArrayOf(), 109))
            // Looks up a static method on the binding class that takes LayoutInflater, ViewGroup
            // and boolean.
            val method = (bindingType as Class<*>).getDeclaredMethod(Decryptor.decrypt(byteArrayOf(), 211), LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            // Null receiver makes this a static call; false leaves the view unattached because the
            // fragment adds the returned root. The lifecycle owner lets LiveData in binding
            // expressions follow the view.
            binding = ((method.invoke(null, inflater, container, false) ?: throw NullPointerException(Decryptor.decrypt(byteArrayOf(), 18))) as Binding
                    ).apply {
                lifecycleOwner = viewLifecycleOwner
            }
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // On reflection failure the fragment gets no view and binding stays uninitialized, so
        // reading it throws.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        laidOut = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
        // Clearing makes the callback fire at most once per assignment.
        dismissListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lock first, then window layout; laidOut is set last so isLaidOut is true only after
        // both.
        if (isBlockDismiss()) {
            configureDialog()
        }
        applyWindowLayout()
        laidOut = true
    }

    /**
     * In this class only onDismissed is ever invoked, from onDismiss; every hook defaults to a
     * no-op.
     */
    abstract class FragmentCallback(){
        open fun onDismissed() {}

        open fun onOpen(fragment: BaseBindingDialogFragment<*>, vararg args: Any){}

        open fun onResume(fragment: BaseBindingDialogFragment<*>, vararg args: Any){}

        open fun onClose(fragment: BaseBindingDialogFragment<*>, vararg args: Any){}
    }

    // Consumes the back key so the dialog cannot be closed with it.
    class BackKeyListener: DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true for both down and up back-key events consumes them; other keys pass
            // through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
