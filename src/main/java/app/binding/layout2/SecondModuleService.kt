package app.binding.layout2

import androidx.fragment.app.Fragment
import app.common.context.holder.AppContextHolder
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

    override val title: String
        get() = titleText

    override val iconRes: Int
        get() = type


    override val type: Int
        get() = 10086

    val titleText: String get()= ResourceHelper.getString(R.string.v91)


    val selectedIconRes: Int
        get() = R.drawable.pxp



    override val labelRes: Int get() = 0

    val backgroundRes: Int
        get() = R.drawable.qts

    override val position: Int
        get() = selectedIconRes

    val fragmentTag: String
        get() = StringDecoder.decode(byteArrayOf(), 142)

    override fun createFragment(): Fragment {
        return FragmentRouter.createFragment(AppContextHolder.getContext(), fragmentTag) ?: Fragment()
    }

    override val titleRes: Int get() = backgroundRes

    companion object {
        // Decoded once when the class loads; the result is not kept
        init {
            Decryptor.decrypt(byteArrayOf(), 144)
        }
    }
}
