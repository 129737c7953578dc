/*
 * Shared background thread pool. getInstance lazily builds one executor with double-checked
 * locking, and execute rejects null before forwarding to a ThreadPoolExecutor whose threads come
 * from JobThreadFactory.
 */
package com.welvarix.php.yahu.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutorImpl implements Executor {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static JobExecutorImpl instance;

    public static JobExecutorImpl getInstance() {
        if (instance == null) {
            synchronized (JobExecutorImpl.class) {
                if (instance == null) {
                    instance = new JobExecutorImpl();
                }
            }
        }
        return instance;
    }

    public static final TimeUnit keepAliveTimeUnit = TimeUnit.SECONDS;
    public final BlockingQueue<Runnable> workQueue;
    public final ThreadPoolExecutor threadPoolExecutor;
    public final ThreadFactory threadFactory;

    public JobExecutorImpl() {
        this.workQueue = new LinkedBlockingQueue<>();
        this.threadFactory = new JobThreadFactory();

        // Uses 3 core threads, a maximum of 5, and a 40 second idle timeout. Because the queue is
        // unbounded, tasks wait in it once 3 threads are busy rather than starting more threads.
        this.threadPoolExecutor = new ThreadPoolExecutor(3, 5, 40, keepAliveTimeUnit, workQueue, threadFactory);

    }

    @Override
    public void execute(Runnable command) {
        if (command == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(command);
    }


    public static class JobThreadFactory implements ThreadFactory {

        public int threadNum = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Each new thread takes the current counter value and then increments it, so names run
            // worker_0, worker_1 and so on.
            return new Thread(runnable, "worker_" + threadNum++);
        }
    }
}
