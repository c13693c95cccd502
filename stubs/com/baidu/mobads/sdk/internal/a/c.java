/* Stand-in for a Baidu Mobads SDK internal delegator (no registry serves the SDK): it holds the remote ad object, which never loads, so its calls return nothing. */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.HashMap;
import java.util.Map;

public class c {
    private final IAdInterListener delegator;
    private final a handler;
    private final Map<String, Object> data = new HashMap<>();
    private Object target;

    private c(IAdInterListener delegator, a handler) {
        this.delegator = delegator;
        this.handler = handler;
    }

    public static c a(IAdInterListener delegator, a handler) {
        return new c(delegator, handler);
    }

    /** Calls the remote ad object's method by name; there is none, so nothing comes back. */
    public Object a(String method, Object... args) {
        return null;
    }

    public int getCode() { return 0; }

    public Map<String, Object> getData() { return data; }

    public IAdInterListener getDelegator() { return delegator; }

    public String getMessage() { return null; }

    public Object getTarget() { return target; }

    public String getType() { return null; }

    public void setTarget(Object target) { this.target = target; }
}
