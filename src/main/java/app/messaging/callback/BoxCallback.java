package app.messaging.callback;

/** Events of a box ad shown by the box-ad plugin. */
public interface BoxCallback {
    void onAdShow();

    void onAdClicked();

    void onAdRewarded();

    void onAdLoaded();

    void onProgress(int progress);

    void onAdClosed();

    void onError(String errorMessage);
}
