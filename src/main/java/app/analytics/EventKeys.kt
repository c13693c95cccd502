package app.analytics

/** Names of the launcher's content-page events. */
object EventKeys {

    @JvmStatic
    fun contentShown(): String = "content_shown"

    @JvmStatic
    fun contentClicked(): String = "content_clicked"
}
