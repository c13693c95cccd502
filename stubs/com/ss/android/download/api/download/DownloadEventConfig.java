/* Stand-in for the Pangle download API's event settings interface (no registry serves the SDK). */
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getRefer();

    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    Object getExtraEventObject();

    int getDownloadScene();

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    JSONObject getExtraJson();

    JSONObject getParamsJson();

    void setRefer(String refer);

    void setDownloadScene(int scene);
}
