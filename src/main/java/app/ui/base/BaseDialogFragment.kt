/*
 * Base dialog fragment that inflates a data-binding layout and shows it in a transparent,
 * full-size window that back press cannot dismiss. Callers can open it with showForResult and get
 * an Int when finishWithResult emits it and closes the dialog. The inner FullScreenDialog reads
 * the window size, gravity and extra setup from overridable getters when it is created. Views that
 * are looked up are cached by id until the view is destroyed.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.dialog.result.rx.DialogResultSubject
import app.ui.dialog.result.rx.IntResultSubject
import app.crash.WindowStyler
import io.reactivex.rxjava3.core.Observable

open class BaseDialogFragment<B : ViewDataBinding>(
    @param:LayoutRes private val layoutId: Int
) : AppCompatDialogFragment() {
    lateinit var binding: B

    /**
     * Stays false unless a subclass overrides isTouchable, so FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * added by default.
     */
    private var touchable = false

    open fun isTouchable(): Boolean = touchable

    private var cancelOnTouchOutside = false

    /**
     * This is read only in onCreateDialog, so it must be set before the dialog is created to take
     * effect.
     */
    open fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    open fun isCancelOnTouchOutside(): Boolean = cancelOnTouchOutside

    open fun createResultSubject(): DialogResultSubject<Int> =
        IntResultSubject(this)

    /**
     * Created on first use by ensureResultSubject; emitResult and showForResult share the same
     * subject.
     */
    private var resultSubject: DialogResultSubject<Int>? = null

    open fun emitResult(result: Int) {
        ensureResultSubject()?.emit(result)
    }

    /**
     * The result subject shows the dialog with the given manager and tag, and it also returns the
     * Observable.
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> =
        ensureResultSubject()!!.show(manager, tag, this)

    private fun ensureResultSubject(): DialogResultSubject<Int>? {
        if (resultSubject == null) {
            resultSubject = createResultSubject()
        }
        return resultSubject
    }

    open fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getGravity(): Int = Gravity.NO_GRAVITY

    open fun onWindowConfigured(window: Window) {}

    fun finishWithResult(result: Int) {
        // Emits before dismissing; allowing state loss lets this run after the state has been
        // saved.
        emitResult(result)
        dismissAllowingStateLoss()
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Only lookups that find a view are cached, so an id missing from the layout is searched again
     * on each call.
     */
    open fun findCachedView(@IdRes id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) viewCache[id] = v
        }
        return v
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            val dialog = FullScreenDialog(it, theme).apply {
                setCanceledOnTouchOutside(isCancelOnTouchOutside())
                // Both the dialog and the fragment are non-cancelable, so back press does not
                // close it; with no context, the default dialog from super is returned.
                setCancelable(false)
            }
            isCancelable = false
            dialog
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding and its owner reference when the fragment is destroyed.
        binding.unbind()
        binding.lifecycleOwner = null
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before onDataReady, and both run after the view exists, so findCachedView
        // can resolve ids here.
        initViews()
        onDataReady()
    }

    open fun initViews() {}

    open fun onDataReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    inner class FullScreenDialog(
        context: Context,
        theme: Int
    ) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.let { w ->
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Both dimensions default to MATCH_PARENT, which gives a full-screen window.
                w.setLayout(
                    this@BaseDialogFragment.getWindowWidth(),
                    this@BaseDialogFragment.getWindowHeight()
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    w.setClipToOutline(true)
                }
                // NO_GRAVITY means the theme's gravity is kept.
                if (this@BaseDialogFragment.getGravity() != Gravity.NO_GRAVITY) {
                    w.setGravity(this@BaseDialogFragment.getGravity())
                }
                if (!this@BaseDialogFragment.isTouchable()) {
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                // Called last, so a subclass can change any setting made above.
                this@BaseDialogFragment.onWindowConfigured(w)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.let {
                WindowStyler.setFullScreen(it)

                // Removes the decor view's padding so the content reaches the window edges.
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
