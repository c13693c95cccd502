package app.ads.view2;

import ad.base.ActivityBridge;

/** An ad shown by the self-render ad manager: shown in a host, clicked, closed, and telling a listener when it closes. */
public interface AdInteraction {

    void setOnCloseListener(CloseListener listener);

    void showAd(ActivityBridge bridge);

    void closeAd();

    void onClick();
}
