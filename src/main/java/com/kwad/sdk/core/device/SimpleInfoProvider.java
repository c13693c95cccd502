/*
 * Reports only the app's package name and version name after a leading string, returns empty
 * prefix and user agent, and ignores the enabled flag.
 */
package com.kwad.sdk.core.device;

import android.content.Context;

import com.kwad.sdk.utils.DisplayUtils;
import com.string.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class SimpleInfoProvider implements InfoProvider {
    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getInfo(Context context) {
        // Unlike FullInfoProvider nothing catches here, so a null context throws a
        // NullPointerException.
        return StringDecoder.decode(new byte[]{}, 95) + context.getPackageName() + Decryptor.decode(new byte[]{}, 181) + DisplayUtils.getAppVersionName(context);
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getPrefix() {
        return "";
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final void setEnabled(boolean enabled) {
    }
}
