// Stand-in for the Kuaishou report library's guarded task (outside code): BackgroundTask under its name.
package com.kwad.sdk.report;

import com.kwad.sdk.utils.BackgroundTask;

public abstract class Task extends BackgroundTask {
}
