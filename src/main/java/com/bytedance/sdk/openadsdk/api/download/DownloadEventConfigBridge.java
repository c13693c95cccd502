/*
 * Adapts a DownloadEventConfig to the same key-value bridge protocol: getters forward to the
 * wrapped config or return null, 0 or false when it is absent, and values() publishes them under
 * keys 223500 to 223514. Only two settings can be written, the download scene and the refer
 * string, reached through call with an action id or through apply and dispatch, which read the
 * action id from a SparseArray.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import java.util.function.Function;

import shaded.bridge.proto.values.model.builder.ValueSetBuilder;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge, Function {
    /**
     * May be null; getters then return defaults and setters do nothing.
     */
    private DownloadEventConfig config;

    public DownloadEventConfigBridge(DownloadEventConfig downloadEventConfig) {
        this.config = downloadEventConfig;
    }

    public String getRefer() {
        return this.config != null ? this.config.getRefer() : null;
    }

    public String getClickButtonTag() {
        return this.config != null ? this.config.getClickButtonTag() : null;
    }

    public String getClickItemTag() {
        return this.config != null ? this.config.getClickItemTag() : null;
    }

    public String getClickLabel() {
        return this.config != null ? this.config.getClickLabel() : null;
    }

    public String getClickStartLabel() {
        return this.config != null ? this.config.getClickStartLabel() : null;
    }

    public String getClickPauseLabel() {
        return this.config != null ? this.config.getClickPauseLabel() : null;
    }

    public String getClickContinueLabel() {
        return this.config != null ? this.config.getClickContinueLabel() : null;
    }

    public String getClickInstallLabel() {
        return this.config != null ? this.config.getClickInstallLabel() : null;
    }

    public String getStorageDenyLabel() {
        return this.config != null ? this.config.getStorageDenyLabel() : null;
    }

    public Object getExtraEventObject() {
        return this.config != null ? this.config.getExtraEventObject() : null;
    }

    public int getDownloadScene() {
        return this.config != null ? this.config.getDownloadScene() : 0;
    }

    public boolean isEnableClickEvent() {
        return this.config != null ? this.config.isEnableClickEvent() : false;
    }

    public boolean isEnableV3Event() {
        return this.config != null ? this.config.isEnableV3Event() : false;
    }

    public JSONObject getExtraJson() {
        return this.config != null ? this.config.getExtraJson() : null;
    }

    public JSONObject getParamsJson() {
        return this.config != null ? this.config.getParamsJson() : null;
    }

    @Override
    public ValueSet values() {
        // Fifteen entries, read from the config on each call: nine strings, then the extra event
        // object, the scene as an int, two flags and two JSON objects.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putString(223500, getRefer());
        builder.putString(223501, getClickButtonTag());
        builder.putString(223502, getClickItemTag());
        builder.putString(223503, getClickLabel());
        builder.putString(223504, getClickStartLabel());
        builder.putString(223505, getClickPauseLabel());
        builder.putString(223506, getClickContinueLabel());
        builder.putString(223507, getClickInstallLabel());
        builder.putString(223508, getStorageDenyLabel());
        builder.putObject(223509, getExtraEventObject());
        builder.putInt(223510, getDownloadScene());
        builder.putBoolean(223511, isEnableClickEvent());
        builder.putBoolean(223512, isEnableV3Event());
        builder.putObject(223513, getExtraJson());
        builder.putObject(223514, getParamsJson());
        return builder.build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Action 223515 sets the download scene from the Integer under 223516 and 223517 sets
        // refer from the String under 223518; other ids and a null valueSet change nothing, and
        // null is always returned.
        switch (i) {
            case 223515:
                if (valueSet != null) {
                    setDownloadScene(valueSet.objectValue(223516, Integer.class).intValue());
                    break;
                }
                break;
            case 223517:
                if (valueSet != null) {
                    setRefer(valueSet.objectValue(223518, String.class));
                    break;
                }
                break;
            default:
                break;
        }
        return null;
    }

    public void setRefer(String str) {
        if (this.config != null) {
            this.config.setRefer(str);
        }
    }

    public void setDownloadScene(int i) {
        if (this.config != null) {
            this.config.setDownloadScene(i);
        }
    }

    /**
     * Null input returns null. The action id is read from key -99999987, e.g. an array with
     * -99999987 → 223515 and 223516 → 3 calls setDownloadScene(3) and returns null.
     */
    public Object dispatch(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        ValueSet valueSet = ValueSetBuilder.from(sparseArray).build();
        switch (valueSet.intValue(-99999987)) {
            case 223515:
                if (valueSet != null) {
                    setDownloadScene(valueSet.objectValue(223516, Integer.class).intValue());
                    break;
                }
                break;
            case 223517:
                if (valueSet != null) {
                    setRefer(valueSet.objectValue(223518, String.class));
                    break;
                }
                break;
            // Read action: returns the values() snapshot as a SparseArray, the only non-null
            // result.
            case -99999986:
                return values().sparseArray();
        }
        return null;
    }

    @Override
    public Object apply(Object obj) {
        // Casts the Function argument to SparseArray; other types throw ClassCastException, and
        // null reaches dispatch, which returns null.
        return dispatch((SparseArray) obj);
    }
}
