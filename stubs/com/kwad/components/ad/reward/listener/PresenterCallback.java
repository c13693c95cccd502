// Stand-in for the Kuaishou ad SDK's reward presenter callback (outside code): a screen part told when the playable
// shows (and from where) and closes, and when the bottom bar is to be updated.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PresenterCallback {
    void onPlayableClose();

    void onPlayableShow(PlayableSource source, @Nullable PlayableAdInfo info);

    void onUpdateBottomBar();
}
