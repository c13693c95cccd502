// Stand-in for a Kuaishou ad SDK base class (outside code): a reward task made of steps; it is done when its steps
// are, and counts the steps still open.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class RewardTaskGroupBase extends RewardTask {
    public abstract List<TaskCompletable> getTasks();

    public abstract int getIncompleteCount();
}
