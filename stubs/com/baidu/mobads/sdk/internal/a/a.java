/* Stand-in for a Baidu Mobads SDK internal event handler interface (no registry serves the SDK). */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public interface a {
    Object handleEvent(String msg, String type, Object[] args);

    int getCode();

    Map<String, Object> getData();

    IAdInterListener getDelegator();

    String getMessage();

    Object getTarget();

    String getType();

    void setTarget(Object target);
}
