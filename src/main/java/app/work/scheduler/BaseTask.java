package app.work.scheduler;

/**
 * Base of the periodic background tasks that {@link DeferredWorker} runs: a subclass names itself ({@link #getTag()}),
 * does its work in {@code checkReady} and says when it runs next ({@link #getDelayMillis(int)}).
 */
public abstract class BaseTask implements ModuleHandle {

    /** Whether the task has work to do without a fresh record; none by default. */
    @Override
    public boolean getFallbackRecord() {
        return false;
    }

    @Override
    public void setActive(boolean active) {
    }

    /** Switches the task on or off; returns 1 when it is on. */
    @Override
    public int applyMode(boolean enabled) {
        setActive(enabled);
        return enabled ? 1 : 0;
    }
}
