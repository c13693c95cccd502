/*
 * Shows a web page screen: a toolbar titled from the fragment's arguments, with a child fragment
 * obtained through the router placed in the binding's container. onActivityCreated reads title,
 * url and tag from the arguments and passes url and tag on to that child. Found views are cached
 * by id, and the cache is emptied when the view is destroyed.
 */
package app.browser.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.support.BaseBindingFragment
import app.base.support.CachedViewFragment
import app.base.support.ViewCacheActivity
import app.crypto2.Decryptor
import app.router.NavigationRouter
import app.ui.databinding2.ToolbarBindingBase
import com.s.j.StringDecoder

class WebPageFragment : BaseBindingFragment<ToolbarBindingBase>() {

    @JvmField
    var viewCache44: MutableMap<Int, View> = mutableMapOf()

    // web page title (for page caption)
    @JvmField
    var title: String = ""

    // web page url
    @JvmField
    var url: String = ""

    @JvmField
    var tag: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBindingBase {
        return ToolbarBindingBase.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A key missing from the arguments yields the empty default.
        title = arguments?.getString(Decryptor.decrypt(byteArrayOf(), 160), "").toString()
        url = arguments?.getString(Decryptor.decrypt(byteArrayOf(), 212), "").toString()
        tag = arguments?.getString(Decryptor.decrypt(byteArrayOf(), 178), "").toString()

        binding.toolbar.title = title
        // Обработчик нажатия кнопки Назад
        binding.toolbar.setNavigationOnClickListener { handleNavigationClick(this, it) }

        // Get fragment instance by path
        val fragment = NavigationRouter.getInstance()
            .build(Decryptor.decrypt(byteArrayOf(), 46))
            .withString(StringDecoder.decode(byteArrayOf(), 153), url)
            .withString(StringDecoder.decode(byteArrayOf(), 167), tag)
            .navigation() as CachedViewFragment

        // Display fragment inside container [binding.container]
        childFragmentManager.beginTransaction().apply {
            // The child is added under a fixed tag and without a back stack entry, so leaving the
            // screen is done by the toolbar's navigation handler.
            add(binding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 94))
        }.commit()
    }

    private fun handleNavigationClick(fragment: WebPageFragment, view: View) {
        (fragment.activity as? ViewCacheActivity)?.closeScreen()
    }

    override fun findCachedView(id: Int): View? {
        // getOrPut stores only a found view: if the root view or the id is absent, the return
        // exits with null and nothing is cached, so a later call looks again.
        return viewCache44.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache44.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps it from holding views of the destroyed hierarchy after the
        // view is recreated.
        clearViewCache()
    }

}
