// Stand-in for the Kuaishou ad SDK's reward manager (outside code): the listeners of the reward screen's playable,
// told when it is closed or asked to show (and from where); the cards over the screen, hidden while the playable shows
// and shown again when it closes; the screen parts told the same (PresenterCallback); what opened the playable now
// shown.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.listener.PresenterCallback;
import com.kwad.components.core.playable.PlayableSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    private final List<PlayableListener> playableListeners = new CopyOnWriteArrayList<>();
    private final List<PlayableStateListener> playableStateListeners = new CopyOnWriteArrayList<>();
    private final List<PresenterCallback> presenterCallbacks = new CopyOnWriteArrayList<>();
    private volatile PlayableSource shownPlayableSource;

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void addPlayableListener(PlayableListener listener) {
        playableListeners.add(listener);
    }

    public void removePlayableListener(PlayableListener listener) {
        playableListeners.remove(listener);
    }

    public void addPlayableStateListener(PlayableStateListener listener) {
        playableStateListeners.add(listener);
    }

    public void removePlayableStateListener(PlayableStateListener listener) {
        playableStateListeners.remove(listener);
    }

    public void addPresenterCallback(PresenterCallback callback) {
        presenterCallbacks.add(callback);
    }

    public void removePresenterCallback(PresenterCallback callback) {
        presenterCallbacks.remove(callback);
    }

    public void requestShowPlayable(PlayableSource source) {
        for (PresenterCallback callback : presenterCallbacks) {
            callback.onPlayableShow(source, null);
        }
        for (PlayableStateListener listener : playableStateListeners) {
            listener.onPlayableSourceChanged(source, null);
            listener.onHideCard();
        }
        for (PlayableListener listener : playableListeners) {
            listener.onShowPlayable(source, null);
        }
    }

    public void onPlayableShown(PlayableSource source) {
        shownPlayableSource = source;
    }

    public void closePlayable() {
        shownPlayableSource = null;
        for (PresenterCallback callback : presenterCallbacks) {
            callback.onPlayableClose();
        }
        for (PlayableStateListener listener : playableStateListeners) {
            listener.onShowCard();
        }
        for (PlayableListener listener : playableListeners) {
            listener.onHidePlayable();
        }
    }
}
