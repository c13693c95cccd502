package app.activityresult.core.common;

/** A page a request asks the app's page router to show instead of routing its uri. */
public interface BindingTarget {
}
