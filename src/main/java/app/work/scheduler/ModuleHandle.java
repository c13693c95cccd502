/*
 * Declares a scheduled module with a tag, an active flag, a mode switch, per-round delays and a
 * suspending Boolean readiness check.
 */
package app.work.scheduler;

import kotlin.coroutines.Continuation;

public interface ModuleHandle {

    boolean getFallbackRecord();

    void setActive(boolean active);

    /**
     * 挂起函数，结果为 Boolean。
     *
     * @param cont 协程续接
     */
    Object checkReady(Continuation<? super Boolean> cont);

    String getTag();

    int applyMode(boolean enabled);

    long getDelayMillis(int round);
}
