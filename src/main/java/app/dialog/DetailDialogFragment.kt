/*
 * A full-screen dialog that reads a title, URL and subtitle from its arguments, shows the title in
 * a toolbar and hosts a child fragment built from those three values. The base class asks it for
 * its binding, background, size and gravity, and onActivityCreated then fills the fields and adds
 * the child fragment into the binding's container. Tapping the toolbar's navigation button
 * dismisses the dialog, and each dismissal records result code 1. Views looked up by id are cached
 * until the view is destroyed.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.rx.fragment.BaseBindingDialogFragment
import app.browser.web.AdReporter
import app.crypto2.Decryptor
import app.ui.databinding.DialogBinding3
import app.crash.WindowStyler
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class DetailDialogFragment : BaseBindingDialogFragment() {

    @JvmField
    var title = ""

    @JvmField
    var url = ""

    @JvmField
    var subtitle: String? = ""
    override fun getTheme(): Int = R.style.ikb

    companion object {
        @JvmField
        val TAG = Decryptor.decrypt2(byteArrayOf(), 175)

        @JvmStatic
        fun newInstance(): DetailDialogFragment {
            return DetailDialogFragment()
        }
    }

    /**
     * The binding is kept in the lateinit field so that onActivityCreated can reach the toolbar
     * and container; that method throws if it runs before this one has.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = DialogBinding3.inflate(inflater, parent, false)
        return binding
    }

    /**
     * The !! throws if no drawable is returned for the white color.
     */
    override fun createBackground(): Drawable {
        return ResourcesCompat.getDrawable(
            resources,
            android.R.color.white,
            null
        )!!
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    private lateinit var binding: DialogBinding3

    /**
     * The dialog's window is null until the dialog exists, so the status bar is styled only when
     * it is present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window: Window? = dialog?.window
        if (window != null) {
            WindowStyler.makeStatusBarTransparent(window)
        }
        // A missing key yields an empty string, but with no arguments bundle at all the safe call
        // gives null and toString() stores the text "null".
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 110), "").toString()
        url = arguments?.getString(Decryptor.decrypt2(byteArrayOf(), 236), "").toString()
        subtitle = arguments?.getString(Decryptor.decrypt2(byteArrayOf(), 10), "").toString()
        binding!!.toolbar.setTitle(title)
        binding!!.toolbar.setNavigationOnClickListener(View.OnClickListener { v -> onCloseClicked(v) })
        // the third and fifth request parameters keep their defaults
        val routeRequest = AdReporter.AdEvent(url, title, label = subtitle ?: "")
        // The fragment returned for the request is added to the binding's container under a tag,
        // and commit() schedules the add rather than running it at once.
        val activate = AdReporter.getResults(requireContext(), routeRequest)
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(binding!!.container.id, activate, Decryptor.decrypt2(byteArrayOf(), 45))
        transaction.commit()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether it comes from the close button or elsewhere.
        setResultCode(1)
    }

    /**
     * A cache miss searches the fragment's root view and stores only hits, so an id not found
     * returns null and is searched again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            val baseView = this.view
            view = baseView?.findViewById(id)
            if (view == null) return null
            viewCache[id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing after the view is destroyed stops cached views from the old hierarchy being
     * returned once a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
}
