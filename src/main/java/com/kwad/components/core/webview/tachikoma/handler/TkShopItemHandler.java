/*
 * Receives shop item data from a web page and delivers it on the UI thread. The callback is fixed
 * at construction. invoke logs the raw text, parses it into a TKAdLiveShopItemInfo on the calling
 * thread, then posts a Runnable that hands the item to the callback. Any exception along the way
 * is logged and nothing is posted. onDestroy does not touch the callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TkShopItemHandler implements WebViewHandler {
    /**
     * Set only by the constructor and never cleared here.
     */
    private ShopItemCallback callback;

    public static interface ShopItemCallback {
        void onItem(TKAdLiveShopItemInfo tkAdLiveShopItemInfo);
    }

    public TkShopItemHandler(ShopItemCallback shopItemCallback) {
        callback = shopItemCallback;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 115);
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        try {
            LogManager.d(Decryptor.decrypt(new byte[]{}, 50),
                    Decryptor.decrypt(new byte[]{},
                            8) + data);
            // Declared final so the posted Runnable can capture it; parsing finishes before the
            // post, so the UI thread only sees a fully built object.
            final TKAdLiveShopItemInfo shopItemInfo = new TKAdLiveShopItemInfo();
            shopItemInfo.parseJson(new JSONObject(data));
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked when the Runnable runs on the UI thread, not when invoke is called.
                    if (callback != null) {
                        callback.onItem(shopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Static accessor for the given handler's callback; a null param throws NullPointerException.
     */
    public static ShopItemCallback getCallback(TkShopItemHandler param) {
        return param.callback;
    }
}
