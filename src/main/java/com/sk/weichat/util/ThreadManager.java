package com.sk.weichat.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the chat SDK's background work (database, checks, uploads).
 */
public final class ThreadManager {
    private static volatile ExecutorService pool;

    private ThreadManager() {
    }

    public static ExecutorService getPool() {
        if (pool == null) {
            synchronized (ThreadManager.class) {
                if (pool == null) {
                    pool = Executors.newCachedThreadPool();
                }
            }
        }
        return pool;
    }
}
