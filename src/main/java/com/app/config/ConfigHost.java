package com.app.config;

import com.host.base.BaseHost;

import java.util.LinkedHashMap;

public final class ConfigHost extends BaseHost {

    public ConfigHost() {
        super();
        // The created map is not kept.
        new LinkedHashMap<>();
    }
}
