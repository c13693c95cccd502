/*
 * Registers a page entry of type 10086 as a Typed service, built like FirstModuleService. Its
 * title comes from a string resource, getPosition and getTitleRes return drawable ids, and its
 * fragment is created by FragmentRouter. Unlike FirstModuleService, it reports a label resource of
 * 0, and it decodes its fragment tag with StringDecoder while its class-load step uses Decryptor.
 */
package app.binding.layout2

import androidx.fragment.app.Fragment
import app.base.support.AppContextHolder
import app.core.FragmentRouter
import app.model.Typed
import app.ui.resources.ResourceHelper
import app.crypto2.Decryptor
import app.ui.page.PageItem
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.secure.text.StringDecoder
import com.xxz.sjzhfd.R

@IAARouter
@Service(function = [Typed::class])
class SecondModuleService: PageItem(0), Typed {

    override fun getTitle(): String = titleText

    override fun getIconRes(): Int = getType()


    override fun getType(): Int = 10086

    val titleText: String get()= ResourceHelper.getString(R.string.v91)


    val selectedIconRes: Int
        get() = R.drawable.pxp



    override fun getLabelRes(): Int = 0

    val backgroundRes: Int
        get() = R.drawable.qts

    override fun getPosition(): Int = selectedIconRes

    /**
     * StringDecoder decodes this again on each access.
     */
    val fragmentTag: String
        get() = StringDecoder.decode(byteArrayOf(), 142)

    override fun createFragment(): Fragment {
        // Returns an empty Fragment when the router finds nothing for the tag.
        return FragmentRouter.createFragment(AppContextHolder.getContext(), fragmentTag) ?: Fragment()
    }

    override fun getTitleRes(): Int = backgroundRes

    companion object {
        // Decoded once when the class loads; the result is not kept
        init {
            Decryptor.decrypt(byteArrayOf(), 144)
        }
    }
}
