/*
 * Base for data-bound dialog fragments that report a value of type T through an Observable. show3
 * and setData both go through one presenter, which is created the first time either is called. The
 * content view comes from createBinding. On the frame after activity creation the binding gets
 * this fragment as its lifecycle owner, and then onDataBound runs. WrapperDialog sizes and
 * decorates its window from the overridable properties, and then lets configureWindow finish.
 */
package app.rx.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt
import app.platform.base.framework.core.common.CoreDialogFragment
import app.platform.base.framework.core.common.DimenUtils
import app.drawable.shape.RoundRectDrawable
import ui.util.dimen.dpToPx

abstract class BaseDialogFragment<T : Any> : CoreDialogFragment() {

    private var binding: ViewDataBinding? = null
    private var presenter: DialogFragmentDisposable<T>? = null

    /**
     * Reads of this property call createPresenter only while no presenter is stored, so later
     * calls reuse the first one.
     */
    private val ensurePresenter: DialogFragmentDisposable<T>? get() {
        if (presenter == null) presenter = createPresenter()
        return presenter
    }

    /**
     * Lazy, so the context is read when the window is first decorated; the 8dp corner radius is
     * applied only if a context is present.
     */
    open val backgroundDrawable: Drawable by lazy {
        val drawable = RoundRectDrawable(context, Color.WHITE)
        context?.let { drawable.setCornerRadius(it.dpToPx(8).toFloat()) }
        return@lazy drawable
    }

    /**
     * Negative leaves the decor view elevation untouched; zero or more is applied in pixels.
     */
    open val elevation: Int = -1

    open val heightMode: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Zero keeps the window's default gravity.
     */
    open val gravity: Int get() = 0

    /**
     * Width divided by height; when positive it overrides heightMode.
     */
    var widthRatio: Float = 0f

    abstract fun createPresenter(): DialogFragmentDisposable<T>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WrapperDialog(requireContext(), theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindOnNextFrame()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateContentView(inflate: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflate, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            unbind()
            setLifecycleOwner(null)
        }
    }

    open fun onDataBound() = Unit

    open fun computeWidth(): Int {
        // Leaves a 36dp margin on each side; for a 1080px screen at density 3 this is 1080 - 216 =
        // 864, and without a context 72 raw pixels are subtracted.
        val width = DimenUtils.getScreenWidth() - (context?.dpToPx(72) ?: 72)
        return width
    }

    open fun configureWindow(window: Window) = Unit

    fun show3(manager: FragmentManager, tag: String?): Observable<T> {
        return ensurePresenter!!.showDialog(manager, tag, this)
    }

    open fun setData(data: T) {
        ensurePresenter?.emit(data)
    }

    fun bindOnNextFrame() {
        // Deferred to the next Choreographer frame, so the lifecycle owner is set and onDataBound
        // runs after onActivityCreated has returned.
        Choreographer.getInstance().postFrameCallback {
            binding?.apply { setLifecycleOwner(this@BaseDialogFragment) }
            onDataBound()
        }
    }

    fun unbindView() {
        binding?.run {
            unbind()
            setLifecycleOwner(null)
        }
        // Unlike onDestroyView this also drops the reference, so a pending frame callback finds no
        // binding.
        binding = null
    }

    inner class WrapperDialog(context: Context, theme: Int)
        : AppCompatDialog(context, theme) {

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.run {
                setBackgroundDrawable(backgroundDrawable)
                val setWidth = computeWidth()
                // Height follows the width ratio when one is set, otherwise the height mode
                val setHeight = if (widthRatio > 0 && setWidth > 0) {
                    (setWidth / widthRatio).roundToInt()
                } else
                    heightMode
                // With width 864 and widthRatio 1.5 the layout is 864 x 576; with widthRatio 0 it
                // is 864 x heightMode.
                setLayout(setWidth, setHeight)
                // Clips content to the window outline, such as the rounded background, on API 22
                // and above.
                if (Build.VERSION.SDK_INT >= 22) {
                    setClipToOutline(true)
                }
                if (this@BaseDialogFragment.elevation >= 0)
                    decorView.elevation = this@BaseDialogFragment.elevation.toFloat()
                if (gravity != 0)
                    setGravity(gravity)
                configureWindow(this)
            }
        }

        public override fun onStart() {
            super.onStart()
            // Clears the decor padding on every start so the content fills the size set in
            // onCreate.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
