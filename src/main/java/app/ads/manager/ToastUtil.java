package app.ads.manager;

/** Which of the SDK engine's configs a status is about (AdSdkManager.onStateChanged's type index): the remote key config, the update config, the XML config. */
public enum ToastUtil {
    FIRST,
    SECOND,
    THIRD
}
