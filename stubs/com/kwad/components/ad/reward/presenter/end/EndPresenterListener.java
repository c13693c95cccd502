// Stand-in for the Kuaishou ad SDK's end-card listener (outside code): a presenter of the reward screen's end card is
// told when the end card shows.
package com.kwad.components.ad.reward.presenter.end;

public interface EndPresenterListener {
    void onEndCardShow();
}
