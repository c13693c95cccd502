package app.base.support

/**
 * What the application component tells about the app's activities.
 */
interface AppComponent {

    fun isForeground(): Boolean

    fun hasActivities(): Boolean
}
