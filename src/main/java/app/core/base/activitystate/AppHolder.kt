/*
 * Keeps a stack of the app's live activities and a LiveData flag for whether the process is in the
 * foreground, and offers helpers for routing, adding fragments, checking processes, finishing
 * activities and hiding the keyboard. init must run first: it stores the Application, registers
 * ActivityTracker, which pushes each activity when it is created and removes it when it is
 * destroyed, and adds ForegroundObserver, which writes true on process start and false on process
 * stop. getTopActivity reads the newest stack entry, and isCurrentActivityContaining,
 * isSameActivity and openActivity all depend on it.
 */
package app.core.base.activitystate

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.log.core.util.logger.Logger2
import app.router.NavigationRouter
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import java.util.Stack

class AppHolder {
    companion object AppUtils {
        private var foreground: Boolean = false
        private lateinit var application: Application
        /**
         * Ordered by creation, so the last element is the newest activity not yet destroyed, which
         * is not always the visible one, since only create and destroy change the stack.
         */
        private val activityStack = Stack<Activity>()
        private val keyTag: String = StringDecoder.decode(byteArrayOf(), 158)
        /**
         * Written only inside this object; callers get the read-only foregroundData through
         * observeForeground.
         */
        private val foregroundState = MutableLiveData<Boolean>()
        private val foregroundData: LiveData<Boolean> = foregroundState

        /**
         * Only onActivityCreated and onActivityDestroyed change activityStack; the other callbacks
         * only log.
         */
        class ActivityTracker : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 244),
                    "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 179)
                )
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removing destroyed activities keeps the stack from holding finished activities
                // and keeps getTopActivity from returning one.
                activityStack.remove(activity)
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 230),
                    "[" + activity.javaClass.simpleName + Decryptor.decrypt(byteArrayOf(), 201)
                )
            }

            override fun onActivityStopped(activity: Activity) {
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 254),
                    "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 52)
                )

            }

            override fun onActivityResumed(activity: Activity) {
                Logger2.log(
                    Decryptor.decrypt(byteArrayOf(), 96),
                    "[" + activity.javaClass.simpleName + Decryptor.decrypt(byteArrayOf(), 19)
                )

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 42),
                    "[" + activity.javaClass.simpleName + Decryptor.decrypt(byteArrayOf(), 18)
                )
            }

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                activityStack.add(activity)
                Logger2.log(
                    Decryptor.decrypt(byteArrayOf(), 150),
                    "[" + activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 195)
                )
            }

            override fun onActivityPaused(activity: Activity) {
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 9),
                    "[" + activity.javaClass.simpleName + Decryptor.decrypt(byteArrayOf(), 18)
                )
            }
        }

        /**
         * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP after
         * the last one stops, so the flag follows the whole app rather than one screen.
         */
        class ForegroundObserver : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onAppForeground() {
                foregroundState.value = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onAppBackground() {
                foregroundState.value = false
            }
        }

        /**
         * The application must be assigned before the last step, because isAppForeground calls
         * requireApplication; LiveData.setValue also requires this to run on the main thread.
         */
        fun init(debug: Boolean, application: Application) {
            this.application = application
            this.foreground = debug
            SecurityChecker.setDebug(debug)
            application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Runs after addObserver, which may already have sent ON_START to the observer, so
            // this overwrites that value with ActivityManager's answer.
            foregroundState.value = isAppForeground(application)
        }

        fun navigate(routerUrl: String, bundle: Bundle? = null) {
            NavigationRouter.getListener()
                .build(routerUrl)
                .with(bundle)
                .navigation()
        }

        /**
         * A failed route or a result that is not a Fragment throws; the exception is caught and
         * only its message is logged, so nothing is added. Unlike addFragment, the back stack is
         * used by default.
         */
        fun navigateToFragment(
            appCompatActivity: FragmentActivity,
            routerUrl: String,
            args: Bundle? = null,
            addToBackStack: Boolean = true,
        ) {
            try {
                val fragment =
                    NavigationRouter.getListener()
                        .build(routerUrl)
                        .navigation() as Fragment
                addFragment(appCompatActivity, fragment, args, addToBackStack)
            } catch (e: Exception) {
                Logger2.e(Decryptor.decrypt(byteArrayOf(), 100), e.message.toString())
            }
        }

        fun addFragment(
            appCompatActivity: FragmentActivity,
            fragment: Fragment,
            args: Bundle? = null,
            addToBackStack: Boolean = false,
        ) {
            // The tag is the fragment's simple class name, so this method adds at most one
            // fragment per class; a second call returns early and leaves the earlier fragment's
            // arguments unchanged.
            if (appCompatActivity.supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) != null) {
                return
            }
            val transaction = appCompatActivity.supportFragmentManager.beginTransaction()
            // The four values are enter, exit, popEnter and popExit; 0 means no animation for that
            // step.
            transaction.setCustomAnimations(
                R.anim.xxg, // enter
                0, 0, // exit, popEnter
                R.anim.t6c // popExit
            )
            if (args != null) {
                fragment.arguments = args
            }
            // android.R.id.content is the activity's root content container, so the fragment is
            // drawn over the existing layout.
            transaction.add(android.R.id.content, fragment, fragment::class.java.simpleName)
            if (addToBackStack) {
                // With a back stack entry, Back pops the fragment and plays the popExit animation;
                // without one, the fragment stays until removed.
                transaction.addToBackStack(null)
            }
            // commit runs the transaction later on the main thread and throws
            // IllegalStateException if called after the activity has saved its state.
            transaction.commit()
        }

        /**
         * Throws UninitializedPropertyAccessException if init has not run.
         */
        fun requireApplication(): Application = application

        @Suppress("DEPRECATION")
        private fun isMainProcess(application: Application): Boolean {
            val myPid: Int = Process.myPid()
            val activityManager: ActivityManager =
                application.getSystemService(StringDecoder.decode(byteArrayOf(), 148)) as ActivityManager
            val runningProcesses: List<ActivityManager.RunningAppProcessInfo> =
                activityManager.runningAppProcesses
            for (runningAppProcessInfo in runningProcesses) {
                if (runningAppProcessInfo.pid == myPid) {
                    return application.packageName == runningAppProcessInfo.processName
                }
            }
            return false
        }

        fun killApp() {
            Runtime.getRuntime().gc()
            // killProcess ends the process at once, so no code after this call runs.
            Process.killProcess(Process.myPid())
        }


        fun finishActivities(activities: List<Class<*>>) {
            // Iterates a copy so that removals by onActivityDestroyed cannot change the collection
            // being walked.
            val tempActivities: Stack<Activity> = activityStack.clone() as Stack<Activity>
            for (activity in tempActivities) {
                Logger2.log(
                    StringDecoder.decode(byteArrayOf(), 100),
                    StringDecoder.decode(byteArrayOf(), 108) + activity.javaClass.name + "]"
                )
                // isInstance also matches subclasses, so passing a base activity class finishes
                // every live activity derived from it.
                val targetActivity = activities.find { clazz ->
                    clazz.isInstance(activity)
                }
                if (targetActivity != null) {
                    Logger2.log(Decryptor.decrypt(byteArrayOf(), 15), Decryptor.decrypt(byteArrayOf(), 119))
                    activity.finish()
                }
            }
        }

        fun checkIntegrity(): Boolean {
            return SecurityChecker.getListener()
        }

        fun isCurrentActivityContaining(vararg activityNames: String): Boolean {
            // A substring match on the fully qualified name: "Main" matches both
            // "app.ui.MainActivity" and "app.ui.MainSettingsActivity". With no names given the
            // result is false.
            val topActivity = getTopActivity() ?: return false
            val matchedActivities = activityNames.filter { name ->
                topActivity.javaClass.name.contains(name)
            }
            return matchedActivities.isNotEmpty()
        }

        fun isSameActivity(activity: Activity): Boolean {
            val topActivity = getTopActivity() ?: return false
            // Compares class names, not instances, so a different instance of the same class also
            // counts.
            return activity.javaClass.name == topActivity.javaClass.name
        }

        fun getTopActivity(): Activity? {
            return if (activityStack.isEmpty()) null else activityStack.lastElement()
        }

        // The last process entry carrying the package name decides the result.
        fun isAppInBackground(context: Context): Boolean {
            // Stays true if no entry carries the package name; a visible process counts as not in
            // the background.
            var isInBackground = true

            val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 65)) as ActivityManager
            val runningProcesses = activityManager.runningAppProcesses

            for (processInfo in runningProcesses) {
                if (processInfo.processName == context.packageName) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        isInBackground = false
                    } else {
                        isInBackground = true
                    }
                }
            }
            return isInBackground
        }

        fun isAppForeground(context: Context): Boolean {
            // Only IMPORTANCE_FOREGROUND counts here, so a merely visible process gives false,
            // unlike isAppInBackground; the package name comes from the Application, not from
            // context.
            val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 202)) as ActivityManager
            val packageName = requireApplication().packageName

            var isForeground = false
            val appProcesses = activityManager.runningAppProcesses
            if (appProcesses != null && appProcesses.isNotEmpty()) {
                for (appProcess in appProcesses) {
                    if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true
                    }
                }
            }
            return isForeground
        }

        fun openActivity(activity: Class<*>) {
            // CLEAR_TASK with NEW_TASK clears the task, so the new activity becomes its only
            // activity; nothing happens when the stack is empty.
            getTopActivity()?.let {
                it.startActivity(Intent(it, activity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }

        // Looks up a resource id by reflection on the inner classes of the app's R class.
        fun getResourceId(context: Context, type: String, name: String): Int {
            var resId = 0
            try {
                val packageName = context.packageName
                val rClass = Class.forName(packageName + StringDecoder.decode(byteArrayOf(), 69))


                var resourceClass: Class<*>? = null
                // Each nested class name is split by the decoded pattern and its second piece is
                // compared with type; a name with fewer pieces throws, which the catch below turns
                // into a result of 0.
                val secByName = rClass.classes.find {
                    it.name.split(StringDecoder.decode(byteArrayOf(), 132).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] == type
                }
                resourceClass = secByName
                if (resourceClass != null) {
                    val field = resourceClass.getField(name)
                    // The field is static, so the argument to getInt is ignored; 0 is returned
                    // when no nested class matches or any lookup fails.
                    resId = field.getInt(resourceClass)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resId
        }

        fun hideKeyboard(activity: Activity?) {
            if (activity == null) return
            if (activity.currentFocus != null) {
                // An exact comparison, so a mode that combines STATE_HIDDEN with adjust flags does
                // not match and the hide call still runs.
                if (activity.window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    return
                }
                (activity.getSystemService(StringDecoder.decode(byteArrayOf(), 158)) as InputMethodManager).hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }

        /**
         * A new observer receives the latest value as soon as it becomes active, then every
         * change.
         */
        fun observeForeground(): LiveData<Boolean> {
            return foregroundData
        }

    }
}
