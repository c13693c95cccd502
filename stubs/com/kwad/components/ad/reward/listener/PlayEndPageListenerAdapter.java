// Stand-in for the Kuaishou ad SDK's empty play-end page listener (outside code): overridden where needed.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEndPageShow() {
    }
}
