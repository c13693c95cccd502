package app.cache.files

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto2.Decryptor
import com.strings.decoder.StringDecoder

/**
 * Fragment 操作委托工具类
 * 封装对Fragment的显示、移除、替换等操作
 */
object AdDelegate {

    @JvmField
    val logTag: String = Decryptor.decrypt2(byteArrayOf(), 125)

    /**
     * 移除指定Fragment
     * @param fragmentManager FragmentManager 实例
     * @param fragment 需要移除的 Fragment
     */
    fun remove(fragmentManager: FragmentManager, fragment: Fragment) {
        AppConstants.instance.info(
            Decryptor.decrypt2(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 36) + fragment
        )
        val ft = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * 添加Fragment
     * @param fragmentManager FragmentManager 实例
     * @param fragment 要添加的 Fragment
     * @param containerId 容器视图的 ID
     * @param tag 可选的Fragment标记
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        AppConstants.instance.info(
            Decryptor.decrypt2(byteArrayOf(), 163),
            StringDecoder.decode(byteArrayOf(), 56) + fragment +
                    StringDecoder.decode(byteArrayOf(), 149) + containerId
        )
        showOrReplace(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    /**
     * 显示或替换Fragment（支持动画）
     * @param fragmentManager FragmentManager 实例
     * @param fragment 要显示或替换的 Fragment
     * @param containerId 容器视图的 ID
     * @param tag 可选的 Fragment 标记
     * @param enterAnim 入场动画资源 ID，为 0 表示无动画
     * @param exitAnim 退场动画资源 ID，为 0 表示无动画
     */
    fun showOrReplace(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        AppConstants.instance.info(
            StringDecoder.decode(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 33) + fragment +
                    StringDecoder.decode(byteArrayOf(), 81) + containerId
        )
        val ft = fragmentManager.beginTransaction()
        // 动画只作用于其后添加的操作，需在 show/replace 之前设置
        if (enterAnim != 0 && exitAnim != 0) {
            ft.setCustomAnimations(enterAnim, exitAnim)
        }
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            if (tag.isEmpty()) ft.replace(containerId, fragment)
            else ft.replace(containerId, fragment, tag)
        }
        ft.commitAllowingStateLoss()
    }
}
