package app.webview.provider

/**
 * The web component's service, which the session starts once the app is ready.
 */
interface WebClient {

    fun init()
}
