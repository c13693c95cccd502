/*
 * Configures the AutoSize library in one pass. init installs a listener that, before each Activity
 * is adapted, refreshes the screen width and height and picks a dp design size by orientation. It
 * then registers classes that AutoSize should skip. Class names are resolved by reflection, and
 * names that fail to load are dropped instead of aborting setup. All settings go to the shared
 * AutoSizeConfig instance, so later calls overwrite earlier values.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 屏幕适配初始化器（单例）。
 *
 * 注册自定义 [onAdaptListener] 和无需适配的 [Activity] 名单。
 */
internal object AutoSizeSetup {

    /**
     * 初始化适配：注册监听器 + 取消适配名单。
     */
    fun init() {
        installAdaptListener()
        registerCancelActivities()
    }

    // -------------------------------------------------------------------------
    // 适配监听器
    // -------------------------------------------------------------------------

    private fun installAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    /**
     * 自定义适配监听器：每次 Activity 适配前更新屏幕尺寸，并根据屏幕方向切换设计稿基准。
     * 横屏 640×360，竖屏 360×640。
     */
    private class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // Screen size is read again on every adapt so that rotation or window changes are
            // seen; index 0 is the width and index 1 is the height.
            AutoSizeConfig.getInstance().setScreenWidth(
                ScreenUtils.getScreenSize(activity)[0]
            )
            AutoSizeConfig.getInstance().setScreenHeight(
                ScreenUtils.getScreenSize(activity)[1]
            )

            val resources: Resources = activity.resources
            // For example, a landscape Activity gets a 640×360 dp design base, so its long side
            // maps to 640 dp; any other orientation, including undefined, gets 360×640.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {}
    }

    // -------------------------------------------------------------------------
    // 适配取消名单
    // -------------------------------------------------------------------------

    /**
     * Activity 全限定类名列表，这些页面不执行屏幕适配。
     */
    private fun getCancelClassNames(): List<String> = listOf()

    /**
     * 将 [getCancelClassNames] 解析为 Class 并注册给 AutoSize 的外部适配管理器。
     */
    private fun registerCancelActivities() {
        for (clazz in loadCancelClasses()) {
            // Null entries are classes that failed to load, and they are skipped.
            clazz?.let {
                AutoSizeConfig.getInstance().externalAdaptManager
                    .addCancelAdaptOfActivity(it)
            }
        }
    }

    /**
     * 通过反射加载所有 cancel 类名，加载失败返回 null（跳过不影响）。
     */
    private fun loadCancelClasses(): List<Class<*>?> = getCancelClassNames().map { className ->
        try {
            // A lookup Exception such as ClassNotFoundException becomes null instead of failing
            // init; Errors are not caught here.
            Class.forName(className)
        } catch (ignored: Exception) {
            null
        }
    }
}
