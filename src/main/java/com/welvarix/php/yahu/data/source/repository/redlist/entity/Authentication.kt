package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable

/**
 * 认证资料
 */
data class Authentication(val one: String? = null, val two: String? = null) : BaseProguard,
    Serializable
