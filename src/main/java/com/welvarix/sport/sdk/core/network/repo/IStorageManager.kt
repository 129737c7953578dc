package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * User-associated storages become invalid when user state changes. newStorage defaults to a
 * user-independent one.
 */
interface IStorageManager : IKeepInProguard {

    /**
     * 通过路径获取一个用户关联的 [Storage] 用于读写数据
     * @param storageId 文件名
     * @param userAssociated 当用户状态发生变化时该Storage是否同步失效
     */
    fun newStorage(storageId: String, userAssociated: Boolean = false): Storage

    /**
     * 获取一个用户关联的 [Storage] 用于读写数据
     * 当用户状态发生变化时该Storage将同步失效
     */
    fun userStorage(): Storage

    /**
     * 获取一个与用户无关的 [Storage] 用于读取、保存数据
     */
    fun stableStorage(): Storage

    fun clearUserStorage()
}
