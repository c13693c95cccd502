/*
 * Registers a page entry of type 10088 as a Typed service. Its title comes from a string resource,
 * and its fragment is built by FragmentRouter from a decoded tag. Several getters return values
 * that their names do not suggest: getIconRes returns the type number, getPosition returns the
 * selectedIconRes drawable id and getTitleRes returns the backgroundRes drawable id.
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
import com.xxz.sjzhfd.R

@IAARouter
@Service(function = [Typed::class])
class FirstModuleService: PageItem(0), Typed {

    override fun getTitle(): String = titleText

    override fun getIconRes(): Int = getType()

    override fun getPosition(): Int = selectedIconRes

    override fun getType(): Int = 10088

    val titleText: String
        get() = ResourceHelper.getString(R.string.iih)


    val selectedIconRes: Int
        get() = R.drawable.cp

    val backgroundRes: Int
        get() = R.drawable.vs7

    /**
     * Decryptor computes this again on every access; the result is not cached.
     */
    val fragmentTag: String
        get() = Decryptor.decrypt(byteArrayOf(), 119)

    override fun createFragment(): Fragment {
        // Falls back to an empty Fragment when the router returns null for the tag.
        return FragmentRouter.createFragment(AppContextHolder.getContext(),fragmentTag) ?: Fragment()
    }

    override fun getTitleRes(): Int = backgroundRes

    companion object {
        // Decoded once when the class loads; the result is not kept
        init {
            Decryptor.decrypt(byteArrayOf(), 42)
        }
    }

}
