// Stand-in for the Kuaishou ad SDK's video preview model (outside code): what the player needs to show an ad's video
// or only its cover.
package com.kwad.sdk.core.response.model;

public class VideoPreviewInfo {
    private final String url;
    private final int width;
    private final int height;
    private final boolean autoPlay;
    private final boolean justShowCover;

    public VideoPreviewInfo(String url, int width, int height, boolean autoPlay, boolean justShowCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.autoPlay = autoPlay;
        this.justShowCover = justShowCover;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isJustShowCover() {
        return justShowCover;
    }
}
