/*
 * Each getter reads the session's app info again on every call, so nothing is cached here and a
 * value changed there shows up at the next call; getUserId returns the app info's user name.
 */
package app.ads

import app.cache2.AppSession

/**
 * The app's identifiers, as the session's app info holds them.
 */
object ConfigCallback {

    fun getAppId(): String = AppSession.getAppInfo().getAppId()

    fun getChannel(): String = AppSession.getAppInfo().getChannel()

    fun getOaid(): String = AppSession.getAppInfo().getOaid()

    fun getBrand(): String = AppSession.getAppInfo().getBrand()

    fun getUserId(): String = AppSession.getAppInfo().getUserName()

    fun getToken(): String = AppSession.getAppInfo().getToken()

    fun getSessionId(): String = AppSession.getAppInfo().getSessionId()
}
