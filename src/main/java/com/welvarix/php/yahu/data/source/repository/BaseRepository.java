/*
 * Gives repositories one place to get Retrofit service proxies. Each getter asks the
 * RepositoryManager singleton for a proxy from one of six factory methods. A getter's name does
 * not match the name of the factory it calls. For example, getApiService, which both repositories
 * here use, calls createMainService.
 */
package com.welvarix.php.yahu.data.source.repository;

import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;

public class BaseRepository {


    public <T> T getRemoteService(Class<T> service) {
        return RepositoryManager.getInstance().createProbeService(service);
    }

    public <T> T getApiService(Class<T> service) {
        return RepositoryManager.getInstance().createMainService(service);
    }

    public <T> T getCacheService(Class<T> service) {
        return RepositoryManager.getInstance().createShortTimeoutService(service);
    }

    public <T> T getDbService(Class<T> service) {
        return RepositoryManager.getInstance().createGsonService(service);
    }

    public <T> T getMockService(Class<T> service) {
        return RepositoryManager.getInstance().createMomentCipherService(service);
    }

    public <T> T getLocalService(Class<T> service) {
        return RepositoryManager.getInstance().createMomentService(service);
    }
}
