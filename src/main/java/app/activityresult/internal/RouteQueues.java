package app.activityresult.internal;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.activityresult.core.model.Binding;

/** The steps a request passes before it is routed: the global ones, and those of the route it goes to. */
public final class RouteQueues {

    static final List<RouteStep> globalSteps = new ArrayList<>();

    private RouteQueues() {
    }

    public static Queue<RouteStep> create(Binding binding) {
        return new LinkedList<>(binding.getSteps());
    }

    public static Queue<RouteStep> getListener() {
        synchronized (globalSteps) {
            return new LinkedList<>(globalSteps);
        }
    }
}
