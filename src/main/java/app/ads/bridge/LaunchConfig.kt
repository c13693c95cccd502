package app.ads.bridge

/** The application's root launch config: [isEnabled] once the user agreed to the privacy terms. */
interface LaunchConfig {

    val isEnabled: Boolean
}
