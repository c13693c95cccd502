// Stand-in for the Kuaishou ad SDK's trace value collector (outside code): follows a trace rule's reflection chain
// to a value, as text.
package com.kwad.sdk.trace;

import android.text.TextUtils;

import com.kwad.sdk.trace.reflect.ReflectInfo;
import com.kwad.sdk.utils.ReflectUtils;

public final class ItemCollector {
    private static final ItemCollector INSTANCE = new ItemCollector();

    public static ItemCollector getInstance() {
        return INSTANCE;
    }

    public String resolveValue(ReflectInfo info) {
        if (info == null || info.isEmptyChain()) {
            return "";
        }
        Object value = resolve(info);
        return value == null ? "" : String.valueOf(value);
    }

    // Each step starts from its own instance, else the value so far, else its class (type): it reads the field (key)
    // and then calls the method, and hands the result to the next step.
    private static Object resolve(ReflectInfo info) {
        Object value = null;
        for (ReflectInfo step = info; step != null; step = step.nextInfo) {
            Object owner = step.instance != null ? step.instance : value;
            if (owner == null && !TextUtils.isEmpty(step.type)) {
                owner = ReflectUtils.forName(step.type);
            }
            value = owner;
            if (!TextUtils.isEmpty(step.key)) {
                value = owner instanceof Class ? ReflectUtils.getField(step.type, step.key) : ReflectUtils.getField(owner, step.key);
            }
            if (step.method != null && !step.method.isEmptyMethod() && value != null) {
                value = ReflectUtils.callMethod(value, step.method.name, step.method.getArgValues());
            }
            if (value == null) {
                return null;
            }
        }
        return value;
    }
}
