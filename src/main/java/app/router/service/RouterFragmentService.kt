/*
 * Declares, through the DRouter @Service annotation, an implementation of FragmentProvider that is
 * also a PageItem. Its page getters return fixed numbers, drawable IDs and a string resource, and
 * createFragment asks FragmentRouter for a Fragment keyed by the description string.
 */
package app.router.service

import androidx.fragment.app.Fragment
import app.ui.resources.ResourceHelper
import app.core.FragmentRouter
import app.core.common.service.FragmentProvider
import app.base.support.AppContextHolder
import app.ui.page.PageItem
import app.crypto2.Decryptor
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.xxz.sjzhfd.R

@IAARouter
@Service(function = [FragmentProvider::class])
class RouterFragmentService: PageItem(0), FragmentProvider {
    override fun getTitleRes(): Int {
        return  badgeIconResId
    }

    override fun getLabelRes(): Int {
        return 0
    }

    override fun getType(): Int {
        return 60009
    }

    /**
     * Delegates to getType, so the tab type always matches the page type, 60009.
     */
    override fun getTabType(): Int {
        return getType()
    }

    override fun getIconRes(): Int {
        return iconResId
    }

    override fun getTabName(): String? {
        return name
    }

    /**
     * Falls back to an empty string when name is null, because getTitle is non-null while
     * getTabName passes the nullable value through.
     */
    override fun getTitle(): String = name ?: ""

    override fun getPosition(): Int = iconResId


    /**
     * The custom getter looks the string up through ResourceHelper on every read instead of
     * caching it.
     */
    val name: String ?get(){
         return ResourceHelper.getString(R.string.vhc)
    }



    val iconResId: Int
        get() = R.drawable.b91

    val badgeIconResId: Int
        get() = R.drawable.b5t


    val title3: String
        get() = Decryptor.decrypt(byteArrayOf(), 151)

    /**
     * This is the route key used by createFragment, and it is decrypted again on each read.
     */
    val description: String
        get() = Decryptor.decrypt(byteArrayOf(), 164)

    override fun createFragment(): Fragment {
        // When FragmentRouter returns null, a plain empty Fragment is returned, so callers always
        // get a non-null instance.
        return FragmentRouter.createFragment(AppContextHolder.getContext(), description) ?: Fragment()
    }
}
