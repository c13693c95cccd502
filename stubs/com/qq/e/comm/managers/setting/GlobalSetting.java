/* Stand-in for the Tencent GDT ad SDK global settings (no registry serves the SDK). */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) privacy.putAll(info);
    }
}
