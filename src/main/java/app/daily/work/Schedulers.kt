package app.daily.work

/** The daily reset and the delayed event reports are both scheduled by [WorkScheduler]. */
typealias DailyWorkScheduler = WorkScheduler

typealias CacheSyncScheduler = WorkScheduler
