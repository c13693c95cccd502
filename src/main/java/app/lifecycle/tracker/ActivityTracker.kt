/*
 * Keeps a live picture of the app's activities by listening to Android activity callbacks and to
 * the process lifecycle. ActivityCallbacks updates two activity sets and the top activity as
 * events arrive, then passes each event on to every listener in callbacks. ForegroundObserver sets
 * a LiveData to true on process start and to false on process stop. One shared instance comes from
 * getInstance, and nothing here changes until register has been called with the Application.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto2.Decryptor
import app.log.Logger2
import com.s.j.StringDecoder

class ActivityTracker private constructor() {

    /**
     * Listeners get each activity event after the tracker has updated its own state.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed, so paused and stopped
     * activities remain here.
     */
    private val resumedActivities = ArraySet<Activity>()

    /**
     * Holds each activity from onActivityResumed until onActivityStopped, so a paused but still
     * visible activity stays here.
     */
    private val startedActivities = ArraySet<Activity>()
    /**
     * This is the last activity to resume, and it becomes null when that same activity stops or is
     * destroyed.
     */
    private var currentActivity: Activity? = null

    /**
     * Starts as false, and only ForegroundObserver writes it; isForeground exposes it read-only.
     */
    private val foregroundState = MutableLiveData<Boolean>(false)
    private val isForeground: LiveData<Boolean> = foregroundState

    // 是否处于前台
    fun isInForeground() = isForeground.value ?: false

    // 当前前台的界面
    fun getStartedActivityList() = startedActivities.toList()

    /**
     * Returns the live list rather than a copy, so listeners added through it start getting events
     * right away.
     */
    fun getCallbacks() = callbacks

    // 所有层级的界面
    fun getResumedActivityList() = resumedActivities.toList()

    /**
     * Can be null between the top activity stopping and the next one resuming.
     */
    fun getTopActivity(): Activity? = currentActivity

    // 关闭其他界面
    fun finishOtherActivities(activity: Activity? = null) {
        // Walks every created, not yet destroyed activity, not just the visible ones; with no
        // argument, every tracked activity is finished.
        resumedActivities.forEach { innerActivtiy ->
            if (activity != innerActivtiy) {
                innerActivtiy.finish()
            }
        }
    }


    fun register(application: Application) {

        // Each call adds another ActivityCallbacks and ForegroundObserver, so calling this twice
        // makes every event update state and reach listeners twice.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())

        val owner = ProcessLifecycleOwner.get()
        // The process lifecycle sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so the flag follows the whole app rather than one screen.
        owner.lifecycle.addObserver(ForegroundObserver())

    }

    fun getForegroundLiveData(): LiveData<Boolean> {
        return isForeground
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 59),
                StringDecoder.decode(byteArrayOf(), 206) + activity
            )

            // The activity is added before listeners run, so a listener already sees it in
            // getResumedActivityList.
            resumedActivities.add(activity)

            callbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger2.debug(
                Decryptor.decrypt2(byteArrayOf(), 117),
                Decryptor.decrypt2(byteArrayOf(), 19) + activity
            )

            // Clearing only on a match keeps a newer top activity when an older activity is
            // destroyed.
            if (currentActivity == activity) {
                currentActivity = null
            }

            resumedActivities.remove(activity)

            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {

            Logger2.debug(
                Decryptor.decrypt2(byteArrayOf(), 50),
                StringDecoder.decode(byteArrayOf(), 253) + activity
            )

            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {

            Logger2.debug(
                Decryptor.decrypt2(byteArrayOf(), 242),
                StringDecoder.decode(byteArrayOf(), 159) + activity
            )

            // The activity is set as top before listeners run, so getTopActivity inside a listener
            // returns it.
            currentActivity = activity
            startedActivities.add(activity)

            callbacks.forEach {
                it.onActivityResumed(activity)
            }

        }

        override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {

            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 189),
                StringDecoder.decode(byteArrayOf(), 174) + activity
            )

            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {

            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 104),
                Decryptor.decrypt2(byteArrayOf(), 215) + activity
            )

            callbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {

            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 73),
                StringDecoder.decode(byteArrayOf(), 204) + activity
            )

            // Example: after A resumes and then B resumes, the top is B; when A stops, B stays as
            // top, and only B stopping clears it.
            if (currentActivity == activity) {
                currentActivity = null
            }

            startedActivities.remove(activity)
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }

    }

    inner class ForegroundObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {

            Logger2.debug(
                Decryptor.decrypt2(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 64)
            )

            // setValue needs the main thread, which is where the process lifecycle sends these
            // events.
            foregroundState.value = true

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {

            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 195),
                StringDecoder.decode(byteArrayOf(), 73)
            )

            foregroundState.value = false
        }

    }

    companion object {

        @JvmStatic
        fun getInstance() = fetchInstance()

        /**
         * By default lazy is synchronized, so concurrent first calls to getInstance still create
         * only one tracker.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        private fun fetchInstance() = instanceLazy.value

        /**
         * Exposed as a static field so Java callers can read it without the companion.
         */
        @JvmField
        val TAG = Decryptor.decrypt2(byteArrayOf(), 122)
    }

}
