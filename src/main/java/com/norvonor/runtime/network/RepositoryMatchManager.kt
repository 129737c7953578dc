/*
 * Collects device, app and login details once, at construction, into a cached RequestInfo. Each
 * call to buildRequestInfo then copies those values onto a new request envelope, fills defaults
 * where a value is missing and attaches the caller's payload. encryptRequestData serializes an
 * envelope with no payload to JSON and encrypts it with AESUtil. Because the cache is filled only
 * in init, a login token obtained later is not seen by an existing instance.
 */
package com.norvonor.runtime.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils
import java.util.UUID

/**
 * 赛事相关请求参数
 *
 **/
class RepositoryMatchManager(private val application: Context) {

    /**
     * Stays null if init fails before the object is created, and is partly filled if it fails
     * later; the defaults in buildRequestInfo cover both cases.
     */
    private var requestInfo: RequestInfo<Any>? = null

    init {
        initializeRequestInfo()
    }

    /**
     * 返回加密的请求信息
     */
    fun encryptRequestData(): String {
        var encrypted: String? = null
        try {
            val requestInfo = buildRequestInfo<Any>(null)
            val gson = Gson()
            val plainText = gson.toJson(requestInfo)
            encrypted = AESUtil.getInstance().encrypt(plainText)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "EncryptRequestData error",
                e
            )
        }
        // Any failure while building, serializing or encrypting is logged and returned as an empty
        // string rather than thrown.
        return encrypted ?: ""
    }

    /**
     * 构建请求实体
     *
     * @param data 请求数据,可为空
     * @param <T>  请求数据的类型
     * @return RequestInfo实体
     */
    fun <T> buildRequestInfo(data: T?): RequestInfo<T> {
        val requestInfo = RequestInfo<T>()
        requestInfo.version = if (this.requestInfo?.version == null) "" else this.requestInfo?.version
        requestInfo.plat = if (this.requestInfo?.plat == null) "android" else this.requestInfo?.plat
        // Unlike most other fields, product falls back to "at" when it is blank as well as when it
        // is null.
        requestInfo.product = if (this.requestInfo?.product == null
                    || this.requestInfo!!.product.isNullOrBlank()
            ) "at" else this.requestInfo!!.product
        // While the cached sid is blank, every call generates a new UUID, so sid differs between
        // requests. Once updateDeviceIdentifiers sets it, it stays fixed for this instance.
        requestInfo.sid = if (this.requestInfo?.sid.isNullOrBlank()) generateUuid() else this.requestInfo!!.sid
        requestInfo.mobileModel =
            if (this.requestInfo?.mobileModel == null) "" else this.requestInfo?.mobileModel
        requestInfo.manufacturer =
            if (this.requestInfo?.manufacturer == null) "" else this.requestInfo?.manufacturer
        requestInfo.platVersion =
            if (this.requestInfo?.platVersion == null) "" else this.requestInfo?.platVersion
        requestInfo.agcode = if (this.requestInfo?.agcode == null) "official" else this.requestInfo?.agcode
        // The token has no default and stays null when no user was logged in at construction.
        requestInfo.token = this.requestInfo?.token
        requestInfo.imei = if (this.requestInfo?.imei == null) "" else this.requestInfo?.imei
        requestInfo.imsi = if (this.requestInfo?.imsi == null) "" else this.requestInfo?.imsi
        requestInfo.macAddress =
            if (this.requestInfo?.macAddress == null) "" else this.requestInfo?.macAddress
        requestInfo.emulator =
            if (this.requestInfo?.emulator == null) "" else this.requestInfo?.emulator
        requestInfo.data = data
        return requestInfo
    }

    private fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    private fun initializeRequestInfo() {
        try {
            // Both reads happen before requestInfo is assigned, so if either throws, requestInfo
            // remains null.
            val loggedInUser = App.appDataSource.getLoggedInUser()
            val version = AppUtils.getAppVersionName(application.packageName)

            // 初始化请求体
            requestInfo = RequestInfo()

            // 版本名
            requestInfo!!.version = version

            // android终端标识
            requestInfo!!.plat = "android"
            requestInfo!!.product = "at"

            // 手机型号
            requestInfo!!.mobileModel = DeviceUtils.getModel()

            // 手机品牌信息
            requestInfo!!.manufacturer = Build.MANUFACTURER

            // 手机Android版本
            requestInfo!!.platVersion = Build.VERSION.RELEASE

            // 渠道相关信息
            requestInfo!!.agcode = "official"

            // 登录用户的tocken
            requestInfo!!.token = loggedInUser?.token
            requestInfo!!.macAddress = DeviceUtils.getMacAddress()

            // Must run after requestInfo is assigned, because it dereferences it with !!.
            updateDeviceIdentifiers()
        } catch (e: Exception) {
            Log.e(
                TAG,
                "initializeRequestInfo error",
                e
            )
        }
    }

    // 辅助方法：检查权限
    private fun hasPermissions(vararg permissions: String): Boolean {
        // Returns true only when every listed permission is granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    application,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun updateDeviceIdentifiers() {
        // 生成并设置sid
        if (TextUtils.isEmpty(requestInfo!!.sid)) {
            requestInfo!!.sid = generateUuid()
        }

        val hasPhonePermission = hasPermissions(Manifest.permission.READ_PHONE_STATE)

        val hasStoragePermission = hasPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // The IMEI and IMSI are read only below Android 10 (Q) and only with READ_PHONE_STATE. On
        // newer versions, or without that permission, both are set to empty strings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && hasPhonePermission) {
            val imei = PhoneUtils.getIMEI()
            val imsi = PhoneUtils.getIMSI()

            requestInfo!!.imei = if (TextUtils.isEmpty(imei)) "" else imei
            requestInfo!!.imsi = if (TextUtils.isEmpty(imsi)) "" else imsi
        } else {
            requestInfo!!.imei = ""
            requestInfo!!.imsi = ""
        }

        // 设备ID
        val deviceId = if (hasStoragePermission) UniqueIDUtils.getUniqueID(application) ?: "" else ""
        requestInfo!!.emulator = deviceId
    }

    companion object {
        private const val TAG = "RepositoryMatchManager_AE"
    }
}
