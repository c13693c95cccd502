// Stand-in for the Kuaishou ad SDK's reward play-card task state (outside code): the seconds left of the landing
// page's reward task, whether the task is paused and whether it was completed.
package com.kwad.components.core.playcard;

public final class RewardPlayCardManager {
    private static final RewardPlayCardManager INSTANCE = new RewardPlayCardManager();
    private volatile int remainTime;
    private volatile boolean taskPaused;
    private volatile boolean taskCompleted;

    public static RewardPlayCardManager getInstance() {
        return INSTANCE;
    }

    public boolean isTaskPaused() {
        return taskPaused;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setTaskCompleted(boolean completed) {
        taskCompleted = completed;
    }
}
