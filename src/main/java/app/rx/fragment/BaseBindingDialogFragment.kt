/*
 * Builds the dialog's content in onCreateView from a subclass binding, or else from a layout id.
 * Window size, gravity and background are applied in onStart. Each get- hook defaults to its plain
 * twin, so a subclass may override either one. Views found by id are cached until onDestroyView,
 * which also unbinds the binding.
 */
package app.rx.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A dialog fragment whose content is a data binding made by the subclass (createBinding or createView),
 * or else the layout of getLayoutResId; the window takes the size, gravity and background the subclass gives.
 */
abstract class BaseBindingDialogFragment : DialogFragment() {

    private var contentBinding: ViewDataBinding? = null
    private val cachedViews = HashMap<Int, View>()
    private var resultCode = 0

    val scope: CoroutineScope
        get() = lifecycleScope

    /** The outcome the dialog closes with: -1 confirmed, -2 declined, 0 none. */
    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun getResultCode(): Int = resultCode

    /**
     * Defaults to createView, so a subclass that overrides only createView still supplies the
     * binding.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = createView(inflater, container)

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun getLayoutResId(): Int = 0

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = dialogWidth()

    open fun getDialogHeight(): Int = dialogHeight()

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    open fun getBackgroundDrawable(): Drawable = createBackground()

    /**
     * A cache miss looks in the current view. A null result, or the case of no view yet, is not
     * cached, so a later call can still find the view.
     */
    open fun findCachedView(id: Int): View? {
        cachedViews[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        cachedViews[id] = found
        return found
    }

    open fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        contentBinding = binding
        if (binding != null) {
            // Tying the binding to the view lifecycle makes the LiveData it observes stop
            // delivering once the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        }
        val layout = getLayoutResId()
        // Layout id 0 means none, so with neither a binding nor a layout the fragment has no view.
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog's window exists. With no dialog, as when the
        // fragment is used as a plain fragment, the method returns early.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(getBackgroundDrawable())
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(getDialogGravity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding?.unbind()
        contentBinding = null
        // Drops cached views that belong to the destroyed view, so a recreated view is looked up
        // afresh.
        clearViewCache()
    }
}
