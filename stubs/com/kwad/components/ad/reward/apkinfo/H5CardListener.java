// Stand-in for the Kuaishou ad SDK's listener of the app card's web page (outside code): the action text the page
// shows, and where.
package com.kwad.components.ad.reward.apkinfo;

public interface H5CardListener {
    void onButtonText(String text, int textArea);
}
