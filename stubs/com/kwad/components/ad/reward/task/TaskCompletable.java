// Stand-in for a Kuaishou ad SDK type (outside code): a step of a reward task, with its title and subtitle, done or not.
package com.kwad.components.ad.reward.task;

public interface TaskCompletable {
    boolean isCompleted();

    String getTitle();

    String getSubtitle();
}
