package com.common.base.config.app

import android.os.Build

/** Names and keys of the delayed event-report work. */
object ConfigConstants {

    @JvmStatic
    fun getWorkerTag(): String = "cache_sync_work"

    @JvmStatic
    fun getIndexKey(): String = "cache_sync_index"

    @JvmStatic
    fun getTimeKey(): String = "cache_sync_time"

    @JvmStatic
    fun getVersionInfo(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun getLabel(): String = "next"
}
