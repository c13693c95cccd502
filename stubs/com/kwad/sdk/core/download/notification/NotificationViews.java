// Stand-in for the Kuaishou ad SDK's notification views (outside code): the part the install and download-progress
// notifications share, a notification layout as RemoteViews with the app's icon and name, status and size.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

abstract class NotificationViews {
    final RemoteViews views;

    NotificationViews(Context context, int layoutId) {
        views = new RemoteViews(context.getPackageName(), layoutId);
    }

    public void setIcon(Bitmap icon) {
        if (icon != null) {
            views.setImageViewBitmap(R.id.ksad_notification_icon, icon);
        }
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_notification_name, name);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_notification_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_notification_size, size);
    }

    public RemoteViews build() {
        return views;
    }
}
