// Stand-in for the Kuaishou ad SDK's playable listener (outside code): told when the reward screen's playable closes
// or is asked to show (with whom to tell if it can't).
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableListener {
    void onHidePlayable();

    default void onShowPlayable(PlayableSource source, @Nullable PlayableShowCallback callback) {
    }
}
