// Stand-in for the Kuaishou ad SDK's guarded runnable under its short name (outside code): BackgroundTask.
package com.kwad.sdk.utils;

public abstract class bg extends BackgroundTask {
}
