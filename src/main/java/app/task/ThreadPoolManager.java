/*
 * Holds three executors for the process: a two-thread fixed pool, a cached pool and a
 * single-thread executor, all built in the constructor. submit picks one by mode constant. post
 * and postDelayed wrap a Runnable in a Task that sleeps and then runs it on the cached pool.
 * shutdownAll shuts all three down.
 */
package app.task;

import com.s.j.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

public class ThreadPoolManager {
    private static final int FIXED_POOL_SIZE = 2;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_CACHED = 2;
    public static final int MODE_FIXED = 3;

    private ExecutorService fixedPool = null;
    private ExecutorService cachedPool = null;
    private ExecutorService singlePool = null;

    /**
     * The JVM initialises this holder class once, on first getInstance, so the shared manager and
     * its pools are created lazily.
     */
    public static final class InstanceHolder {
        private static final ThreadPoolManager instance = new ThreadPoolManager();

        private InstanceHolder() {
        }

        public static ThreadPoolManager getInstance() {
            return instance;
        }
    }

    public static ThreadPoolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The constructor is public, so each direct new creates three more pools apart from the shared
     * instance.
     */
    public ThreadPoolManager() {
        fixedPool = Executors.newFixedThreadPool(FIXED_POOL_SIZE);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public void submit(Task task, int mode) {
        ExecutorService pool = null;
        switch (mode) {
            case MODE_SINGLE:
                pool = singlePool;
                break;

            case MODE_CACHED:
                pool = cachedPool;
                break;

            case MODE_FIXED:
                pool = fixedPool;
                break;

            // An unknown mode returns without running or reporting the task.
            default:
                return;
        }

        // After shutdownAll, execute throws RejectedExecutionException for any pool.
        pool.execute(task);
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void shutdownAll() {
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    public void submitCached(Task task) {
        submit(task, MODE_CACHED);
    }

    /**
     * A null runnable is ignored. The delay is served by Thread.sleep, so each pending post holds
     * a cached-pool thread for its whole delay.
     */
    public void postDelayed(final Runnable runnable, final long delay) {
        if (runnable != null) {
            Task task = new Task() {
                @Override
                public void execute() {
                    try {
                        // A negative delay makes sleep throw IllegalArgumentException, which is
                        // not caught, so the runnable never runs. If interrupted, the trace is
                        // printed and the runnable runs at once.
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String msg = StringDecoder.decode(new byte[]{}, 59) + this.getPriority();
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 172), msg);
                    runnable.run();
                }
            };
            // the priority carries the submission time in seconds
            task.setPriority(new Long(System.currentTimeMillis() / 1000).intValue());
            // All posts go to the cached pool, so delayed runnables run concurrently and in no
            // guaranteed order.
            submitCached(task);
        }
    }
}
