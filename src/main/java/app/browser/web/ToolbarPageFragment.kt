/*
 * A fragment that shows a toolbar whose title comes from the public title field and whose
 * navigation button finishes the host activity. In onActivityCreated it first looks up a request
 * in the shared CacheManager and binds it to itself, and only then sets up the toolbar, so a
 * missing request leaves the toolbar untouched.
 */
package app.browser.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.support.BaseBindingFragment
import app.crypto2.Decryptor
import app.navigation.ext.getRequest
import app.tasks.queue.FragmentCache.CacheManager
import app.ui.databinding2.ToolbarBinding

class ToolbarPageFragment : BaseBindingFragment<ToolbarBinding>() {

    /**
     * Exposed as a plain Java field; it must be assigned before onActivityCreated runs, otherwise
     * the toolbar shows the empty default.
     */
    @JvmField
    var title: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The key is decrypted at call time and the result is cast to AdReporter.AdEvent; when
        // nothing is cached the method returns early and neither the title nor the navigation
        // click listener is set.
        val mNavRequest = (CacheManager.getInstance()
            .getRequest(Decryptor.decrypt(byteArrayOf(), 22)) as AdReporter.AdEvent?)
            ?: return

        mNavRequest.bindTo(this)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
