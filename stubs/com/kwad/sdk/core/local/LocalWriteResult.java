// Stand-in for the Kuaishou ad SDK's local file-write result (outside code).
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS, FAIL, NO_PERMISSION
}
