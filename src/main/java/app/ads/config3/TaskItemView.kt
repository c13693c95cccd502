package app.ads.config3

import app.cache2.AppSession

/**
 * What the video plugin's provider is handed for an ad config: the channel, program and URL it plays,
 * then the app's name, version, package, channel, device id and the config's app id.
 */
class TaskItemView(private val config: AdConfig) {
    /** Channel id. */
    val urlText: String get() = AppSession.getChannel()
    /** Target URL. */
    val title: String get() = config.videoBase
    /** App name. */
    val desc: String get() = AppSession.getCachedAppName()
    /** App version. */
    val name: String get() = AppSession.getAppVersion()
    /** Package name. */
    val icon: String get() = AppSession.getPackageName()
    /** Channel. */
    val tag: String get() = AppSession.getChannel()
    /** Device id. */
    val status: String get() = AppSession.getDeviceId()
    /** App id. */
    val path: String get() = config.appId

    /** Program id: the config's code. */
    fun getAdId(): String = config.code

    override fun toString(): String = config.toString()
}
