/*
 * Holds one ThreadPoolExecutor, sized from the CPU count, behind a lazily created singleton;
 * execute3 hands runnables to it. The pool and its queue are static. When all core threads are
 * busy, tasks wait in a bounded queue; once that is full, extra threads are started up to twice
 * the core count. After that, RejectionLogger logs each new task and drops it.
 */
package app.network;

import com.s.j.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

/**
 * 任务执行器类
 * 提供线程池功能，根据CPU核心数设置线程池大小
 * 支持任务拒绝处理和日志记录
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    // 线程池核心配置
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = cpuCount;
    /**
     * Example with 4 CPUs: 4 core threads, queue capacity 4, max 8. With no task finishing, tasks
     * 5-8 queue, tasks 9-12 start new threads, and task 13 is rejected.
     */
    private static final int maxPoolSize = corePoolSize * 2;
    /**
     * Only threads above the core count end after 60 idle seconds; core threads are kept.
     */
    private static final int keepAliveSeconds = 60;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(corePoolSize);
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Numbering starts at 1 and is shared by every thread the pool creates.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[] {}, 76) + threadCount.getAndIncrement());
        }
    };

    private static ExecutorService executor;

    /**
     * 私有构造函数，初始化线程池
     */
    private TaskExecutor() {
        // The static executor is assigned here, so it exists only after getInstance has run once.
        createExecutor();
    }

    /**
     * 获取任务执行器实例
     *
     * @return TaskExecutor实例（单例模式）
     */
    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * 创建线程池执行器
     * 配置核心线程数、最大线程数、等待队列、线程工厂和拒绝处理器
     */
    private void createExecutor() {
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                new RejectionLogger()) {

            // Delegates unchanged; the rejection policy is applied inside super.execute.
            @Override
            public void execute(Runnable command) {
                super.execute(command);
            }
        };
    }

    /**
     * 提交任务到线程池执行
     *
     * @param runnable 要执行的任务
     */
    public void execute3(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 拒绝执行日志记录器
     * 当线程池拒绝执行任务时记录日志
     */
    public static class RejectionLogger implements RejectedExecutionHandler {

        /**
         * The private constructor means only TaskExecutor can create the handler.
         */
        private RejectionLogger() {
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // The rejected task is not run, and the submitter gets no exception.
            LogUtils.debug(Decryptor.decrypt2(new byte[] {}, 73), Decryptor.decrypt2(new byte[] {}, 173));
        }
    }
}
