// Stand-in for the Kuaishou ad SDK's install notification view (outside code): the layout
// ksad_notification_download_install as RemoteViews, with the app's icon and name, status, size and install label.
package com.kwad.sdk.core.download.notification;

import android.content.Context;

import com.kwad.sdk.R;

public final class InstallNotificationBuilder extends NotificationViews {

    private InstallNotificationBuilder(Context context) {
        super(context, R.layout.ksad_notification_download_install);
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_notification_install_btn, text);
    }
}
