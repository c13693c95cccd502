/*
 * Starts an aggregated prefetch for the template's scene on attach, when local config enables it,
 * and receives the prefetch results itself. It relays them to the callbacks held by
 * mPrefetchHolder. Errors and request results are always passed on. Templates are passed on only
 * when the first template should be cached, after its scene and template ids are saved to local
 * config.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.PrefetchItem;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.strings.decode.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

public final class RewardPresenter extends AdPresenter
        implements AdPrefetcher.PrefetchCallback {
    @Override
    public final void onAttach() {
        super.onAttach();
        boolean enabled = LocalConfig.isPrefetchEnabled();
        LogManager.debug(
            StringDecoder.decode(new byte[]{}, 243), new StringBuilder(
            Decryptor.decrypt2(new byte[]{}, 227)).append(enabled).toString());
        SceneImpl adScene = this.mAdTemplate.mAdScene;
        // Without a scene, or with prefetch disabled, prefetchAggregation is not called, so this
        // attach starts no prefetch.
        if (adScene != null && enabled) {
            AdPrefetcher.prefetchAggregation(adScene, this);
        }
    }

    @Override
    public final void onTemplatesReady(@Nullable List<PrefetchItem> list) {
        // A null or empty list is ignored: nothing is saved and no callback is told.
        if (list != null && list.size() != 0) {
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 104), new StringBuilder(
                StringDecoder.decode(new byte[]{}, 50)).append(list.size()).toString());
            AdTemplate template = list.get(0).getAdTemplate();
            // Only the first template decides caching; if it should not be cached, the whole list
            // is dropped and no callback is notified.
            boolean shouldCache = AdTemplateIdHelper.shouldCache(template);
            List<AdPrefetcher.PrefetchCallback> callbacks = mPrefetchHolder.getCallbacks();
            if (shouldCache) {
                LocalConfig.saveTemplateInfo(AdTemplateIdHelper.getSceneId(template), AdTemplateIdHelper.getTemplateId(template));
                if (callbacks != null) {
                    for (AdPrefetcher.PrefetchCallback callback : callbacks) {
                        callback.onTemplatesReady(list);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Errors are passed on whatever the caching decision; a null callback list is skipped.
        List<AdPrefetcher.PrefetchCallback> callbacks = mPrefetchHolder.getCallbacks();
        if (callbacks != null) {
            for (AdPrefetcher.PrefetchCallback callback : callbacks) {
                callback.onError(code, message);
            }
        }
    }

    @Override
    public final void onRequestResult(int requestId) {
        List<AdPrefetcher.PrefetchCallback> callbacks = mPrefetchHolder.getCallbacks();
        if (callbacks != null) {
            for (AdPrefetcher.PrefetchCallback callback : callbacks) {
                callback.onRequestResult(requestId);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
