// Stand-in for the Kuaishou ad SDK's reward manager (outside code): the listeners of the reward screen's playable,
// told when it is closed or asked to show (and from where).
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.core.playable.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    private final List<PlayableListener> playableListeners = new CopyOnWriteArrayList<>();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void addPlayableListener(PlayableListener listener) {
        playableListeners.add(listener);
    }

    public void removePlayableListener(PlayableListener listener) {
        playableListeners.remove(listener);
    }

    public void requestShowPlayable(PlayableSource source) {
        for (PlayableListener listener : playableListeners) {
            listener.onShowPlayable(source, null);
        }
    }

    public void closePlayable() {
        for (PlayableListener listener : playableListeners) {
            listener.onHidePlayable();
        }
    }
}
