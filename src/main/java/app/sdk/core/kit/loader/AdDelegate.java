/*
 * Declares operations on loaders addressed by string keys: open, close, flush, release and
 * clearAll manage lifetime, while hasCache and load take a LoadRequest and report through
 * callbacks carrying TaggedValue results.
 */
package app.sdk.core.kit.loader;

import android.content.Context;

import app.events.Callback2;
import app.events.UiState;
import app.feed.cards.OverlayPresenter;
import app.feed.cards.TaggedValue;
import app.request.state.LoadRequest;
import app.sdk.core.kit.loader.request.AdCallback;
import app.sdk.core.kit.loader.request.AppContextHolder;

public interface AdDelegate {

    void clearAll();

    UiState<OverlayPresenter> createStore(Context ctx, String key);

    void close();

    int lookupIndex(String key);

    void flush();

    boolean hasCache(LoadRequest req, Callback2<TaggedValue<LoadRequest>> cb);

    void open();

    /**
     * Unlike hasCache, load also takes an AdCallback and returns an AppContextHolder.
     */
    AppContextHolder load(LoadRequest req, AdCallback cb, Callback2<TaggedValue<LoadRequest>> lcb);

    boolean isSupported(String key);

    void release();

    void deleteKey(String key);

}
