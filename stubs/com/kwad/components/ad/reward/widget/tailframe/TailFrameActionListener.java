// Stand-in for the Kuaishou ad SDK's tail-frame action listener (outside code): told of a tap on the tail frame's
// action (closeButton false) or close button (true).
package com.kwad.components.ad.reward.widget.tailframe;

public interface TailFrameActionListener {
    void onTailFrameAction(boolean closeButton);
}
