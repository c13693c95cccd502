/*
 * Extends BaseTkHandler only to supply a fixed key from getKey; everything else is inherited.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

public class BaseStateHandler extends BaseTkHandler {
    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 212);
    }
}
