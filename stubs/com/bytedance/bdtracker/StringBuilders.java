/* Stand-in for the ByteDance AppLog string helpers (no registry serves the SDK). */
package com.bytedance.bdtracker;

public class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(String.valueOf(start));
    }
}
