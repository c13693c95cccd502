// Stand-in for the Kuaishou ad SDK's public request scene (outside code): the host names the ad position, how many
// ads and the size it wants.
package com.kwad.sdk.api;

public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private int height;
    private int screenOrientation;

    public KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }
}
