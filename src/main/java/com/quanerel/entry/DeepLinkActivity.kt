/*
 * Forwards an incoming link to in-app navigation. setupContent reads the path and query from the
 * intent data, logs an analytics event and splits the path. With three or more segments, segment 1
 * selects a RouteType and segment 2 plus the query are sent to a fixed route. With fewer segments,
 * ConfigLoader matches the whole path and query and passes a target to a callback.
 */
package com.quanerel.entry

import app.cache2.AnalyticsBridge
import app.config2.ConfigLoader
import app.business.common.config.route.RouteType
import app.crypto2.Decryptor
import app.router.NavigationRouter
import app.tasks.queue.FragmentCache
import app.base.support.ViewCacheActivity
import app.navigation.ext.NavigationContext
import app.log.Logger2
import com.text.codec.StringDecoder

/**
 * 深度链接路由 Activity
 *
 * 处理外部链接场景下的应用内导航跳转。
 * 支持通过配置匹配的动态路由和预定义路由两种模式。
 */
class DeepLinkActivity : ViewCacheActivity() {

    override fun setupContent() {
        // 从Intent中提取URI路径和查询参数
        val intentPath = intent.data?.path
        // May be null, and is passed on to withString and matchValue unchanged.
        val intentQuery = intent.data?.query

        // URI路径为空时，结束页面
        if (intentPath.isNullOrEmpty()) {
            // Finishes before the analytics call, so no event is recorded for a link without a
            // path.
            logger().error(StringDecoder.decode(byteArrayOf(), 185))
            finish()
            return
        }

        // 记录深度链接事件到分析平台
        AnalyticsBridge.logEvent(
            Decryptor.decrypt(byteArrayOf(), 161),
            mapOf(Decryptor.decrypt(byteArrayOf(), 52) to StringDecoder.decode(byteArrayOf(), 198))
        )

        // 记录路由路径到日志
        logger().debug(Decryptor.decrypt(byteArrayOf(), 30) + intentPath)

        // 按分隔符拆分路径
        val segments = intentPath.split(*emptyArray<String>())
        // Segment 0 is never read, and segments after index 2 are dropped. Shorter splits go to
        // config matching.
        if (segments.size >= 3) {
            logger().debug(
                Decryptor.decrypt(byteArrayOf(), 110) + segments[1] +
                    Decryptor.decrypt(byteArrayOf(), 211) + segments[2]
            )

            // 解析路由类型标识
            val routeType = RouteType.values().find { it.getPath() == segments[1] }

            if (routeType != null) {
                // 预定义路由：携带路由类型、路径段和查询参数跳转
                val router = NavigationRouter.getDefault()
                // Navigates before calling finish.
                router.build(StringDecoder.decode(byteArrayOf(), 92))
                    .withString(Decryptor.decrypt(byteArrayOf(), 119), routeType.getPath())
                    .withString(Decryptor.decrypt(byteArrayOf(), 205), segments[2])
                    .withString(StringDecoder.decode(byteArrayOf(), 64), intentQuery)
                    .navigation()
                finish()
                return
            } else {
                // An unknown route type ends the activity without trying config matching.
                logger().debug(Decryptor.decrypt(byteArrayOf(), 145) + intentPath)
                finish()
                return
            }
        } else {
            // 动态路由：通过配置加载器匹配跳转目标
            ConfigLoader.getInstance().matchValue(intentPath, intentQuery) { targetPath ->
                if (targetPath.isNotEmpty()) {
                    // 跳转前写入缓存标记
                    FragmentCache.getInstance()
                        .put(StringDecoder.decode(byteArrayOf(), 117), true)
                    // Only a non-empty target finishes the activity; an empty one leaves it open.
                    val context = NavigationContext(this)
                    val postcard = context.navigator.build(targetPath)
                    // Here finish comes before navigation, the reverse of the predefined-route
                    // branch.
                    finish()
                    postcard.navigation(context.baseContext)
                }
            }
        }
    }

    companion object {
        /**
         * Each call asks Logger2 for the logger again and decodes the tag again.
         */
        private fun logger() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 211))
    }
}
