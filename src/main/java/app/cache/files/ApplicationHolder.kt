package app.cache.files

import android.app.Application
import android.content.Context

object ApplicationHolder {
    private lateinit var application: Application

    /**
     * 获取应用上下文
     * @return 应用上下文
     */
    val context: Context get() = application

    /**
     * 获取Application实例
     * 需要在应用启动时调用init()方法初始化
     * @return Application实例
     */
    fun getApplication(): Application {
        return application
    }

    /**
     * 初始化ApplicationHolder
     * @param context 上下文环境
     */
    fun init(context: Context) {
        application = toApplication(context)
    }

    /**
     * 将Context转换为Application
     * @param context 要转换的上下文
     * @return 转换后的Application实例
     */
    fun toApplication(context: Context): Application {
        return when (context) {
            is Application -> context
            else -> context.applicationContext as Application
        }
    }
}
