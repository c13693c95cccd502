/*
 * Decides whether a URL's host contains a keyword from the built-in list or from
 * HostKeywordProvider, using plain substring matching.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

/**
 * URL Host 检查器
 * 判断 URL 的 Host 是否包含内置的或 HostKeywordProvider 提供的关键词
 */
public final class UrlHostChecker {

    /**
     * 内置的 Host 关键词列表
     */
    private static final String[] builtInHosts = {
    };

    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // A relative or host-less URL yields a null host, which both helpers treat as no
            // match.
            URI uri = new URI(url);
            String host = uri.getHost();
            // The built-in list is checked first; the provider is consulted only when it finds
            // nothing. For example, host "ads.example.com" matches the keyword "example".
            return matchesBuiltInHost(host) || matchesConfiguredHost(host);
        } catch (Exception e) {
            // A URL that cannot be parsed counts as not blocked.
            return false;
        }
    }

    /**
     * 检查 Host 是否包含内置的关键词
     */
    private static boolean matchesBuiltInHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : builtInHosts) {
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查 Host 是否包含 HostKeywordProvider 提供的关键词
     */
    private static boolean matchesConfiguredHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : HostKeywordProvider.getHostKeywords()) {
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

}
