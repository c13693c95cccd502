/* Stand-in for the ByteDance AppLog string helpers (no registry serves the SDK). */
package com.bytedance.bdtracker;

public class StringConcat {
    public static StringBuilder builder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }
}
