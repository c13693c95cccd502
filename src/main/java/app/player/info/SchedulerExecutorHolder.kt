package app.player.info

import java.util.concurrent.atomic.AtomicReference

// Holds a single AppInfo that can only be set once
object SchedulerExecutorHolder {
    private val executor = AtomicReference<AppInfo>()

    fun get(): AppInfo {
        return executor.get()
    }

    fun setIfAbsent(executor: AppInfo): Boolean = SchedulerExecutorHolder.executor.compareAndSet(null, executor)
}
