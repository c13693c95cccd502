/*
 * Adapts a DownloadController to a key-value bridge protocol. Each getter forwards to the wrapped
 * controller or returns 0, false or null when it is null, and values() packs the getters into a
 * ValueSet under fixed integer keys. Writes arrive either through call, with an action id and a
 * ValueSet, or through apply and dispatch, with a SparseArray carrying the action id under key
 * -99999987; both map an action to one setter that reads its argument from a paired key and also
 * guards against a null controller.
 */
package com.bytedance.sdk.openadsdk.api.download;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import java.util.function.Function;

import shaded.bridge.proto.values.model.builder.ValueSetBuilder;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge, Function {
    /**
     * May be null; every getter and setter checks it, so a bridge over null reports defaults and
     * ignores writes.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }

    public int getLinkMode() {
        return this.controller != null ? this.controller.getLinkMode() : 0;
    }

    public int getDownloadMode() {
        return this.controller != null ? this.controller.getDownloadMode() : 0;
    }

    public boolean isEnableBackDialog() {
        return this.controller != null ? this.controller.isEnableBackDialog() : false;
    }

    public boolean isAddToDownloadManage() {
        return this.controller != null ? this.controller.isAddToDownloadManage() : false;
    }

    public boolean isEnableMultipleDownload() {
        return this.controller != null ? this.controller.isEnableMultipleDownload() : false;
    }

    public int getDownloadChunkCount() {
        return this.controller != null ? this.controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraClickOperation() {
        return this.controller != null ? this.controller.getExtraClickOperation() : null;
    }

    public boolean shouldUseNewWebView() {
        return this.controller != null ? this.controller.shouldUseNewWebView() : false;
    }

    public int getInterceptFlag() {
        return this.controller != null ? this.controller.getInterceptFlag() : 0;
    }

    public JSONObject getExtraJson() {
        return this.controller != null ? this.controller.getExtraJson() : null;
    }

    public Object getExtraObject() {
        return this.controller != null ? this.controller.getExtraObject() : null;
    }

    public boolean isShowComplianceDialog() {
        return this.controller != null ? this.controller.enableShowComplianceDialog() : false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return this.controller != null ? this.controller.isAutoDownloadOnCardShow() : false;
    }

    public boolean isNewActivityEnabled() {
        return this.controller != null ? this.controller.enableNewActivity() : false;
    }

    public boolean isAHEnabled() {
        return this.controller != null ? this.controller.enableAH() : false;
    }

    public boolean isAMEnabled() {
        return this.controller != null ? this.controller.enableAM() : false;
    }

    @Override
    public ValueSet values() {
        // Snapshot of the current settings, read again from the controller on each call; integers
        // and booleans use typed puts and other values are stored as objects.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putInt(223300, getLinkMode());
        builder.putInt(223301, getDownloadMode());
        builder.putBoolean(223302, isEnableBackDialog());
        builder.putBoolean(223303, isAddToDownloadManage());
        builder.putBoolean(223304, isEnableMultipleDownload());
        builder.putInt(223305, getDownloadChunkCount());
        builder.putObject(223306, getExtraClickOperation());
        builder.putBoolean(223307, shouldUseNewWebView());
        builder.putInt(223308, getInterceptFlag());
        builder.putObject(223309, getExtraJson());
        builder.putObject(2233010, getExtraObject());
        builder.putObject(223309, getExtraJson());
        builder.putBoolean(223314, isShowComplianceDialog());
        builder.putBoolean(223315, isAutoDownloadOnCardShow());
        builder.putBoolean(223316, isNewActivityEnabled());
        builder.putBoolean(223318, isAHEnabled());
        builder.putBoolean(223319, isAMEnabled());
        return builder.build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Action to argument key: 223311 sets the download mode from 223320, 223312 the link mode
        // from 223321, 223313 the compliance dialog flag from 223322 and 223317 the new-activity
        // flag from 223323. Unknown ids and a null valueSet do nothing, and the result is always
        // null whatever cls asks for.
        switch (i) {
            case 223311:
                if (valueSet != null) {
                    setDownloadMode(valueSet.objectValue(223320, Integer.class).intValue());
                    break;
                }
                break;
            case 223312:
                if (valueSet != null) {
                    setLinkMode(valueSet.objectValue(223321, Integer.class).intValue());
                    break;
                }
                break;
            case 223313:
                if (valueSet != null) {
                    setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class).booleanValue());
                    break;
                }
                break;
            case 223317:
                if (valueSet != null) {
                    setEnableNewActivity(valueSet.objectValue(223323, Boolean.class).booleanValue());
                    break;
                }
                break;
            default:
                break;
        }
        return null;
    }

    public void setLinkMode(int i) {
        if (this.controller != null) {
            this.controller.setLinkMode(i);
        }
    }

    public void setDownloadMode(int i) {
        if (this.controller != null) {
            this.controller.setDownloadMode(i);
        }
    }

    public void setEnableShowComplianceDialog(boolean z) {
        if (this.controller != null) {
            this.controller.setEnableShowComplianceDialog(z);
        }
    }

    public void setEnableNewActivity(boolean z) {
        if (this.controller != null) {
            this.controller.setEnableNewActivity(z);
        }
    }

    /**
     * A null array returns null before any work. The array is wrapped into a ValueSet and its
     * action id is read from key -99999987; the same four write actions as call are supported, so
     * an array holding -99999987 → 223312 and 223321 → 2 ends in setLinkMode(2) and returns null.
     */
    public Object dispatch(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        ValueSet valueSet = ValueSetBuilder.from(sparseArray).build();
        switch (valueSet.intValue(-99999987)) {
            case 223311:
                if (valueSet != null) {
                    setDownloadMode(valueSet.objectValue(223320, Integer.class).intValue());
                    break;
                }
                break;
            case 223312:
                if (valueSet != null) {
                    setLinkMode(valueSet.objectValue(223321, Integer.class).intValue());
                    break;
                }
                break;
            case 223313:
                if (valueSet != null) {
                    setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class).booleanValue());
                    break;
                }
                break;
            case 223317:
                if (valueSet != null) {
                    setEnableNewActivity(valueSet.objectValue(223323, Boolean.class).booleanValue());
                    break;
                }
                break;
            // Read action: returns the values() snapshot converted back to a SparseArray, the only
            // case with a non-null result.
            case -99999986:
                return values().sparseArray();
        }
        return null;
    }

    @Override
    public Object apply(Object obj) {
        // Function entry point; anything that is not a SparseArray fails the cast with
        // ClassCastException, and null passes through to dispatch, which returns null.
        return dispatch((SparseArray) obj);
    }
}
