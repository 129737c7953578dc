package com.norvonor.runtime.network

import com.google.gson.annotations.SerializedName

/**
 * 公用请求信息
 */
data class RequestInfo<T> (
    @SerializedName("sid") var sid: String? = null,
    @SerializedName("plat") var plat: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("product") var product: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("platVersion") var platVersion: String? = null,
    @SerializedName("manufacturer") var manufacturer: String? = null,
    @SerializedName("mobileModel") var mobileModel: String? = null,
    @SerializedName("agcode") var agcode: String? = null,
    @SerializedName("imei") var imei: String? = null,
    @SerializedName("imsi") var imsi: String? = null,
    @SerializedName("macAddress") var macAddress: String? = null,
    @SerializedName("emulator") var emulator: String? = null,
    @SerializedName("data") var data: T? = null
)
