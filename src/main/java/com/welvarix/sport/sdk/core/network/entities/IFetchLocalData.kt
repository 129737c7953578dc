package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams

/**
 * 需要控制不从网络加载，而从本地 datastore 加载的 request 需要实现此接口。
 * [getDataStoreFileName] 返回 datastore 的文件名。
 */
interface IFetchLocalData {
    var fetchLocalData: Boolean
    /**
     * requestParams defaults to null, so implementers must handle a call without parameters.
     */
    fun getDataStoreFileName(requestParams: DataStoreFileNameParams? = null): String
}
