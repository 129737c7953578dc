/*
 * Lazily created singleton that reports caught exceptions as custom crash logs through UMCrash.
 * The report runs on the JobExecutorImpl pool, so the calling thread is not held up.
 */
package com.welvarix.php.yahu.executor;

import com.umeng.umcrash.UMCrash;

/**
 * 统计处理
 */
public class StatisticManager {
    public volatile static StatisticManager instance;

    public static StatisticManager getInstance() {
        if (instance == null) {
            synchronized (StatisticManager.class) {
                if (instance == null) {
                    instance = new StatisticManager();
                }
            }
        }
        return instance;
    }

    public void logException(Throwable throwable, final String crashLogFileName) {
        // Null throwables are dropped without logging.
        if (throwable == null) {
            return;
        }
        JobExecutorImpl.getInstance().execute(() -> {
            UMCrash.generateCustomLog(throwable, crashLogFileName);
        });
    }
}
