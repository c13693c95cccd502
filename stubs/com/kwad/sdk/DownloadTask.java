// Stand-in for the Kuaishou ad SDK's app-download task (outside code; the SDK's download manager is not in the app):
// here only its request, handed to the download service in an intent.
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
    }
}
