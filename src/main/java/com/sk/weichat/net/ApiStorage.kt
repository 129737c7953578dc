package com.sk.weichat.net

/**
 * Declares where the API, upload, resource and FTP endpoints are read from.
 */
interface ApiStorage {

    fun getApi(): String

    //常用的几个代理ip列表
    fun getLocalApis(): List<String>

    fun getUploadApi(): String

    fun getResourceApi(): String

    fun getLocalFtps(): List<String>

    fun getLocalValidFtp(): String
}
