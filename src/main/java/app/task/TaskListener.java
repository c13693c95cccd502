package app.task;

/**
 * Callbacks that Task.run invokes before and after a task's execute.
 */
public interface TaskListener {
    public void onStart(Task task);
    public void onFinish(Task task);
}
