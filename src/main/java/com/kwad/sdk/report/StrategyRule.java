/*
 * Describes one sampling rule: a ratio, a sample type, a device filter and a content filter, each
 * read from JSON. DeviceFilter records its verdict in state so that EventReporter computes it only
 * once. ContentFilter holds the position, scene and content lists used to match events. A list
 * whose array is absent is left empty or null, and EventReporter treats both as no restriction.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.secure.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyRule implements JsonBean {
    /**
     * 上报比例
     */
    public double ratio;

    public int sampleType;

    /**
     * 设备过滤
     */
    public DeviceFilter deviceFilter;

    /**
     * 内容过滤
     */
    public ContentFilter contentFilter;

    public final void parseJson(@Nullable final JSONObject json) {
        if (json == null) return;
        // EventReporter compares this value with a per-process random number in [0, 1) to decide
        // whether the rule applies.
        this.ratio = json.optDouble(Decryptor.decrypt(new byte[]{}, 224));
        // Defaults to 1 when absent; only the value 2 marks matched events as sample logs.
        this.sampleType = json.optInt(Decryptor.decrypt(new byte[]{}, 241), 1);
        // Both filters are created before their objects are parsed. If a sub-object is missing,
        // the filter exists but its lists stay null.
        this.deviceFilter = new DeviceFilter();
        this.deviceFilter.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 244)));

        this.contentFilter = new ContentFilter();
        this.contentFilter.parseJson(json.optJSONObject(Decryptor.decrypt(new byte[]{}, 135)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    /*以下为内部类*/

    public static final class DeviceFilter implements JsonBean {
        /**
         * state values: STATE_UNKNOWN (-1) means not yet computed, OK (1) means allowed, and
         * STATE_DENIED (0) means rejected.
         */
        public static int STATE_UNKNOWN = -1;
        public static int OK = 1;
        public static int STATE_DENIED = 0;

        /**
         * 设备过滤结果只计算一次，并把最终状态记录下来
         */
        public int state = STATE_UNKNOWN;

        /**
         * 应用ID列表
         */
        public List<String> appIds;

        /**
         * SDK版本
         */
        public List<String> sdkVersions;

        /**
         * 设备ID列表
         */
        public List<String> deviceIds;

        /**
         * Returns false both when the filter is denied and when it is still unknown, so
         * matchDevice reads state first and computes the verdict when it is unknown.
         */
        public final boolean isAllowed() {
            return this.state == OK;
        }

        public final void setAllowed(final boolean allowed) {
            this.state = allowed ? OK : STATE_DENIED;
        }

        /**
         * Each list is rebuilt on every parse, and elements are appended in array order.
         */
        public final void parseJson(@Nullable final JSONObject json) {
            if (json == null) return;
            this.appIds = new ArrayList<>();
            final JSONArray appIdsJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 131));
            if (appIdsJSONArray != null) {
                for (int i = 0; i < appIdsJSONArray.length(); i++) {
                    this.appIds.add(appIdsJSONArray.optString(i));
                }
            }

            this.sdkVersions = new ArrayList<>();
            final JSONArray sdkVersionsJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 55));
            if (sdkVersionsJSONArray != null) {
                for (int i = 0; i < sdkVersionsJSONArray.length(); i++) {
                    this.sdkVersions.add(sdkVersionsJSONArray.optString(i));
                }
            }

            this.deviceIds = new ArrayList<>();
            final JSONArray deviceIdsJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 76));
            if (deviceIdsJSONArray != null) {
                for (int i = 0; i < deviceIdsJSONArray.length(); i++) {
                    this.deviceIds.add(deviceIdsJSONArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    /**
     * EventReporter matches positions against an event's scene, scenes against its pageName, and
     * contents as substrings of its extra.
     */
    public static final class ContentFilter implements JsonBean {

        /**
         * 位置列表
         */
        public List<String> positions;

        /**
         * 场景列表
         */
        public List<String> scenes;

        /**
         * 内容列表
         */
        public List<String> contents;

        public final void parseJson(@Nullable final JSONObject json) {
            if (json == null) return;
            // Despite the variable name, this array fills positions; the next two arrays fill
            // scenes and contents.
            this.positions = new ArrayList<>();
            final JSONArray contentJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 61));
            if (contentJSONArray != null) {
                for (int i = 0; i < contentJSONArray.length(); i++) {
                    this.positions.add(contentJSONArray.optString(i));
                }
            }

            this.scenes = new ArrayList<>();
            final JSONArray sceneJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 122));
            if (sceneJSONArray != null) {
                for (int i = 0; i < sceneJSONArray.length(); i++) {
                    this.scenes.add(sceneJSONArray.optString(i));
                }
            }

            this.contents = new ArrayList<>();
            final JSONArray contentsJSONArray = json.optJSONArray(Decryptor.decrypt(new byte[]{}, 140));
            if (contentsJSONArray != null) {
                for (int i = 0; i < contentsJSONArray.length(); i++) {
                    this.contents.add(contentsJSONArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
