/*
 * Base for units of work: run() wraps the subclass's execute() between optional listener calls and
 * carries a freely settable int priority.
 */
package app.task;

public abstract class Task implements Runnable {
    private int priority = 0;
    private TaskListener listener;

    public abstract void execute();

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart(this);
        }
        // There is no finally, so if execute throws, onFinish is not called.
        execute();
        if (listener != null) {
            listener.onFinish(this);
        }
    }
}
