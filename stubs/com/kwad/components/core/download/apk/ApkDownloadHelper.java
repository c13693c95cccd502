// Stand-in for the Kuaishou ad SDK's app-download helper of an ad (outside code): the SDK's download manager is not in
// the app, so the helper that a screen hands on with a click holds nothing.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
}
