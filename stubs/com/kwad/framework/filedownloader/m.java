// Stand-in for the file-download library the Kuaishou ad SDK bundles under short names (outside code): the listener
// of a download task. b(task, soFar, total) is called as bytes arrive, c(task) when the task ends (its status says
// how), a(task, error) when it fails.
package com.kwad.framework.filedownloader;

public abstract class m {
    public void b(a_2 task, long soFarBytes, long totalBytes) {
    }

    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable error) {
    }
}
