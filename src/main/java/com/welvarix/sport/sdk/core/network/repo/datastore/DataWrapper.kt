package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * 封装数据及其来源 (是否来自网络)
 */
data class DataWrapper<out T : Any?>(
    val data: T,
    val fromNetwork: Boolean
) : IKeepInProguard
