// Stand-in for the Kuaishou ad SDK's app-tag helper (outside code): a tag made from the app's signing certificate.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getAppTag(Context context) {
        PackageInfo info = PackageManagerUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Signature signature : info.signatures) {
            builder.append(signature.toCharsString());
        }
        return HashUtils.hash(builder.toString());
    }
}
