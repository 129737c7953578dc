/*
 * Implements ApiStorage by forwarding every call to the matching ApiUtils method.
 */
package com.sk.weichat.net

/**
 * [com.sk.weichat.net.ApiStorage] 默认实现
 */
class DefaultApiStorage : ApiStorage {
    override fun getApi(): String {
        return ApiUtils.getApi()
    }

    override fun getLocalApis(): List<String> {
        return ApiUtils.getLocalApis()
    }

    override fun getLocalFtps(): List<String> {
        return ApiUtils.getLocalFtps()
    }

    /**
     * A null from ApiUtils becomes an empty string, so callers test for empty, not null.
     */
    override fun getLocalValidFtp(): String {
        return ApiUtils.getLocalValidFtp() ?: ""
    }

    override fun getResourceApi(): String {
        return ApiUtils.getResourceApi()
    }

    override fun getUploadApi(): String {
        return ApiUtils.getUploadApi()
    }

}
