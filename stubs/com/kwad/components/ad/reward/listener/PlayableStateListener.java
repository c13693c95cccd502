// Stand-in for the Kuaishou ad SDK's playable-state listener (outside code): a card over the reward screen, hidden
// while the playable shows (and told where it was asked from) and shown again when it closes.
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void onShowCard();

    void onHideCard();

    void onPlayableSourceChanged(PlayableSource source, @Nullable PlayableInfo info);
}
