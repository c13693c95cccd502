// Stand-in for Kuaishou's device-fingerprint (EGID/DFP) SDK callback (outside code).
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onSuccess(String egid, String dfpId);

    void onFailed(int code, String message);
}
