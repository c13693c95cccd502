package app.activityresult.core.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.activityresult.internal.RouteController;
import app.activityresult.internal.RouteStep;

/**
 * What a route opens: its type (1 activity, 2 fragment, 3 view, 4 controller), its uri, the target class or
 * class name or intent, how its target is made, the thread its controller runs on, and the steps run before it.
 * A step's own binding names the step.
 */
public class Binding {

    /** Makes a route's target. */
    public interface Factory {
        Object newInstance(Object context);
    }

    private final int type;
    private final String routeName;
    private final Class<?> targetClass;
    private String className;
    protected Intent intent;
    private RouteController controller;
    private int hostKey;
    private boolean tracked;
    private final List<RouteStep> steps = new ArrayList<>();

    public Binding(int type, String routeName, Class<?> targetClass) {
        this.type = type;
        this.routeName = routeName;
        this.targetClass = targetClass;
        this.className = targetClass != null ? targetClass.getName() : null;
    }

    public int getType() {
        return type;
    }

    public String getRouteName() {
        return routeName;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getClassName() {
        return className;
    }

    public Intent getIntent() {
        return intent;
    }

    public RouteController getController() {
        return controller;
    }

    public int getHostKey() {
        return hostKey;
    }

    /** True when the request stays open after the route ran (until its delay is over). */
    public boolean isTracked() {
        return tracked;
    }

    public List<RouteStep> getSteps() {
        return steps;
    }

    public String getScreenName() {
        return className;
    }

    public Class<?> getScreenClass() {
        return targetClass;
    }

    /** Makes the target class, with the context when it has a constructor that takes one. */
    public Factory getFactory() {
        if (targetClass == null) {
            return null;
        }
        return context -> {
            try {
                if (context instanceof Context) {
                    try {
                        return targetClass.getConstructor(Context.class).newInstance(context);
                    } catch (NoSuchMethodException ignored) {
                        // made without the context below
                    }
                }
                return targetClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e("Binding", "Cannot make target " + className, e);
                return null;
            }
        };
    }
}
