package app.base.ads.setup.state

/** Whether the ad SDK's primary and secondary configs are ready, as its status listener reports them. */
object AdSdkState {
    private var primaryReady = false
    private var secondaryReady = false

    fun setPrimaryReady(ready: Boolean) {
        primaryReady = ready
    }

    fun setSecondaryReady(ready: Boolean) {
        secondaryReady = ready
    }
}
