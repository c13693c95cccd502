/*
 * Runs an application's startup sequence: subclasses supply initialize and getInitParam, and the
 * open lifecycle methods forward terminate, config change and trim-memory events to
 * StartupManager. Each of these uses the Application returned by create(). onCreate installs a
 * global RxJava error handler and dispatches create. It then runs the onOtherProcess hook only
 * when ProcessNames reports this is not an other process, timing each step and logging the
 * milliseconds through Logger2. getListener wires activity tracking, where a WebClient lifecycle
 * callback feeds an AppContextHolder that goes into the built component. The beforeInit, onInit
 * and initialize hooks run after that, in that order.
 */
package app.base.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.crypto2.Decryptor
import app.di.module.AppModule
import app.di.module.ComponentFactory
import app.file.ProcessNames
import app.log.Logger2
import app.sdk.core.info.module.StartupManager
import com.strings.decoding.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * The Application passed here is the fallback that create() returns whenever tab is null.
 */
abstract class ResourceIds(

    application: Application

) {
    /**
     * Assigned in getListener to the holder wrapping that call's WebClient, then passed into
     * AppModule; no other shown code reads it.
     */
    private lateinit var cacheWorker: AppComponent

    private var application: Application? = application

    /**
     * When set, this takes precedence over the constructor's Application in create(), so assigning
     * it redirects every later StartupManager dispatch.
     */
    var tab: Application? = null

    open fun onTerminate() {

        StartupManager.getResults().dispatchTerminate(create())
    }

    // Uses the application set through tab if present, otherwise the one from the constructor
    fun create(): Application {

        return (tab ?: application)!!
    }

    abstract fun initialize()

    abstract fun getInitParam(): String

    // Each step is timed and its duration is logged
    open fun onCreate() {

        // A decoded label that both the opening log context and the final whole-method log entry
        // embed.
        val init = StringDecoder.decode(
            byteArrayOf(), 236
        )

        // Start of the overall timing, so the final duration covers the process lookup, handler
        // install, create dispatch and the optional hook.
        val startTime = System.currentTimeMillis()

        val processName = ProcessNames.getCurrentProcessName()

        // Computed once; it both guards the hook call below and is passed into it.
        val isOther = ProcessNames.isOtherProcess(create(), processName)

        // Process-wide handler for RxJava errors that cannot be delivered to a subscriber; it is
        // installed in every process, before any dispatch.
        RxJavaPlugins.setErrorHandler(RxErrorHandler())

        init.let {

            val callingTag =
                Decryptor.decrypt2(
                    byteArrayOf(), 176
                )

            val callingStartTime = System.currentTimeMillis()

            StartupManager.getResults().dispatchCreate(create())

            val callingEndTime = System.currentTimeMillis()

            // For example, a dispatch that starts at 1000 ms and returns at 1012 ms gives 12,
            // which is logged between two decoded pieces after "[" and the tag.
            val callingDuration = callingEndTime - callingStartTime

            callingTag.let {

                Logger2.getResults(
                    StringDecoder.decode(
                        byteArrayOf(), 161
                    ),
                    "[$it" + StringDecoder.decode(
                        byteArrayOf(), 170
                    ) + "$callingDuration" + StringDecoder.decode(
                        byteArrayOf(), 125
                    )
                )
            }
        }

        // The hook named onOtherProcess runs only when isOther is false, so it always receives
        // false as its second argument.
        if (!isOther) {

            val callingTag =
                Decryptor.decrypt2(
                    byteArrayOf(), 196
                )

            val callingStartTime = System.currentTimeMillis()

            onOtherProcess(processName, isOther)

            val callingEndTime = System.currentTimeMillis()

            val callingDuration = callingEndTime - callingStartTime

            callingTag.let {

                Logger2.getResults(
                    StringDecoder.decode(
                        byteArrayOf(), 43
                    ),
                    "[$it" + Decryptor.decrypt2(
                        byteArrayOf(), 0
                    ) + "$callingDuration" + Decryptor.decrypt2(
                        byteArrayOf(), 45
                    )
                )
            }
        }

        val endTime = System.currentTimeMillis()

        val duration = endTime - startTime

        init.let {

            Logger2.getResults(
                StringDecoder.decode(
                    byteArrayOf(), 197
                ),
                "[$it" + StringDecoder.decode(
                    byteArrayOf(), 154
                ) + "$duration" + Decryptor.decrypt2(
                    byteArrayOf(), 70
                )
            )
        }
    }

    /**
     * Empty by default; onCreate calls it inside its own timed and logged block.
     */
    open fun onOtherProcess(
        processName: String,
        isOther: Boolean
    ) {

    }

    open fun onConfigChanged() {

        StartupManager.getResults().dispatchConfigChanged(create())
    }

    open fun onTrimMemory(
        level: Int
    ) {

        // The trim level is passed on unchanged.
        StartupManager.getResults().dispatchTrimMemory(create(), level)
    }

    open fun getListener(
        context: Context?
    ) {

        val init = Decryptor.decrypt2(
            byteArrayOf(), 133
        )

        val startTime = System.currentTimeMillis()

        // One instance is both registered for lifecycle events and wrapped by the holder, so
        // isForeground and hasActivities read the live counters.
        val callback = WebClient()

        create().registerActivityLifecycleCallbacks(callback)

        cacheWorker = AppContextHolder(callback)

        // The cast requires the concrete subclass to also be a StartupTask; otherwise it throws
        // ClassCastException here, before any hook runs.
        ComponentFactory.builder().appModule(AppModule(this as StartupTask, cacheWorker)).build().let {

            // Fully qualified, this names the package-level AppContextHolder, not the nested class
            // of the same name declared below.
            app.base.support.AppContextHolder.setAppComponent(it)
        }

        val endTime = System.currentTimeMillis()

        // Measured before the hooks run, so this covers only callback registration and component
        // construction.
        val duration = endTime - startTime

        init.let {

            Logger2.getResults(
                Decryptor.decrypt2(
                    byteArrayOf(), 68
                ),
                "[$it" + Decryptor.decrypt2(
                    byteArrayOf(), 42
                ) + "$duration" + Decryptor.decrypt2(
                    byteArrayOf(), 33
                )
            )
        }

        init.let {

            val callingTag =
                StringDecoder.decode(
                    byteArrayOf(), 192
                )

            val callingStartTime = System.currentTimeMillis()

            // The hooks run after the component is stored, in fixed order: beforeInit, onInit,
            // then initialize.
            beforeInit()

            val callingEndTime = System.currentTimeMillis()

            val callingDuration = callingEndTime - callingStartTime

            callingTag.let {

                Logger2.getResults(
                    StringDecoder.decode(
                        byteArrayOf(), 98
                    ),
                    "[$it" + StringDecoder.decode(
                        byteArrayOf(), 36
                    ) + "$callingDuration" + Decryptor.decrypt2(
                        byteArrayOf(), 196
                    )
                )
            }
        }

        init.let {

            val callingTag =
                Decryptor.decrypt2(
                    byteArrayOf(), 215
                )

            val callingStartTime = System.currentTimeMillis()

            onInit()

            val callingEndTime = System.currentTimeMillis()

            val callingDuration = callingEndTime - callingStartTime

            callingTag.let {

                Logger2.getResults(
                    Decryptor.decrypt2(
                        byteArrayOf(), 63
                    ),
                    "[$it" + StringDecoder.decode(
                        byteArrayOf(), 79
                    ) + "$callingDuration" + Decryptor.decrypt2(
                        byteArrayOf(), 230
                    )
                )
            }
        }

        init.let {

            val callingTag =
                StringDecoder.decode(
                    byteArrayOf(), 168
                )

            val callingStartTime = System.currentTimeMillis()

            initialize()

            val callingEndTime = System.currentTimeMillis()

            val callingDuration = callingEndTime - callingStartTime

            callingTag.let {

                Logger2.getResults(
                    StringDecoder.decode(
                        byteArrayOf(), 27
                    ),
                    "[$it" + Decryptor.decrypt2(
                        byteArrayOf(), 99
                    ) + "$callingDuration" + StringDecoder.decode(
                        byteArrayOf(), 195
                    )
                )
            }
        }

        // With a null context, the StartupManager init dispatch and its log entry are skipped
        // entirely, and getInitParam is never called.
        context?.let { ctx ->

            init.let {

                val callingTag =
                    StringDecoder.decode(
                        byteArrayOf(), 47
                    )

                val callingStartTime = System.currentTimeMillis()

                StartupManager.getResults().dispatchInit(create(), ctx, getInitParam())

                val callingEndTime = System.currentTimeMillis()

                val callingDuration = callingEndTime - callingStartTime

                callingTag.let {

                    Logger2.getResults(
                        StringDecoder.decode(
                            byteArrayOf(), 168
                        ),
                        "[$it" + Decryptor.decrypt2(
                            byteArrayOf(), 110
                        ) + "$callingDuration" + StringDecoder.decode(
                            byteArrayOf(), 66
                        )
                    )
                }
            }
        }
    }

    open fun beforeInit() {

    }

    open fun onInit() {

    }

    // Tracks how many activities exist and how many are resumed
    class WebClient : Application.ActivityLifecycleCallbacks {

        /**
         * Set when the created-activity count drops back to zero; it stays 0 until that first
         * happens and is overwritten each later time.
         */
        var stopTime = 0L

        /**
         * Counts created minus destroyed activities, so two creations and one destruction leave 1.
         */
        var startedCount = 0

        /**
         * Counts resumed minus paused activities, so it is 1 while a single activity is in front.
         */
        var pausedCount = 0

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {

            startedCount++
        }

        override fun onActivityStarted(
            activity: Activity
        ) {

        }

        override fun onActivityResumed(
            activity: Activity
        ) {

            pausedCount++
        }

        override fun onActivityPaused(
            activity: Activity
        ) {

            pausedCount--
        }

        override fun onActivityStopped(
            activity: Activity
        ) {

        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityDestroyed(
            activity: Activity
        ) {

            // The counter is checked right after decrementing, so stopTime changes only on the
            // transition from one live activity to none.
            startedCount--

            if (startedCount == 0) {

                stopTime = System.currentTimeMillis()
            }
        }
    }

    class AppContextHolder(
        val webClient: WebClient
    ) : AppComponent {

        override fun isForeground(): Boolean {

            // True while at least one activity is between onActivityResumed and onActivityPaused.
            return webClient.pausedCount > 0
        }

        override fun hasActivities(): Boolean {

            // True while any activity has been created and not yet destroyed.
            return webClient.startedCount > 0
        }
    }
}
