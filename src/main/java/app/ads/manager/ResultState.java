package app.ads.manager;

/** How a config fetch of the SDK engine ended (AdSdkManager.onStateChanged's state index): FIRST is loaded, the others are failures. */
public enum ResultState {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
