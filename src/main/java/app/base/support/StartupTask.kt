package app.base.support

import android.app.Application
import android.content.Context
import android.os.Build
import app.core.module.params.policy.LaunchPolicy
import app.file.ProcessNames
import app.sdk.core.info.module.StartupManager

/**
 * The start-up component that [BaseApplication] drives: [ResourceIds] times each step of the application's life
 * and hands it to the modules of [StartupManager]; this gives those steps the names the application calls, and
 * the launch steps the names that its subclasses (app.init.tasks.BaseApplication) override:
 * attach = [onAttachContext] (frameworks, primary tasks, default handler), create = [initDelayedTasks]
 * (with [initProcessServices] in the main process).
 */
open class StartupTask(application: Application) : ResourceIds(application) {

    /** The application being started. */
    val context: Application
        get() = create()

    /** The launch policy in force, unless a config service took it over. */
    var configEntry: LaunchPolicy? = null

    fun getApplication(): Application = create()

    fun start() = onCreate()

    fun terminate() = onTerminate()

    fun trimMemory(level: Int) = onTrimMemory(level)

    fun lowMemory() = StartupManager.getResults().dispatchLowMemory(create())

    override fun getListener(context: Context?) = onAttachContext(context)

    open fun onAttachContext(base: Context?) = super.getListener(base)

    override fun beforeInit() = setupFrameworks()

    open fun setupFrameworks() {
    }

    override fun onInit() = initPrimaryTasks()

    open fun initPrimaryTasks() {
    }

    override fun initialize() = registerDefaultHandler()

    open fun registerDefaultHandler() {
    }

    override fun onCreate() = initDelayedTasks()

    open fun initDelayedTasks() = super.onCreate()

    override fun onOtherProcess(processName: String, isOther: Boolean) = initProcessServices(processName, isOther)

    open fun initProcessServices(processName: String, isSubProcess: Boolean) {
    }

    /** The launch's own policy, when it is one. */
    fun defaultConfig(): LaunchPolicy? = this as? LaunchPolicy

    fun applyConfig(config: LaunchPolicy?) {
        configEntry = config
    }

    /** The name of this process: the modules run their main-process work only in the application's own process. */
    override fun getInitParam(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else ProcessNames.getCurrentProcessName()
}
