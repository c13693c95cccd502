// Stand-in for the Kuaishou ad SDK's factory of reward tasks (outside code): the app card's install task, its steps
// (load, show the installed app, reward) in one group.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.step.TaskStepGroup;

public final class RewardStageFactory {
    private RewardStageFactory() {
    }

    public static TaskStepGroup createTaskStepGroup() {
        return new TaskStepGroup();
    }
}
