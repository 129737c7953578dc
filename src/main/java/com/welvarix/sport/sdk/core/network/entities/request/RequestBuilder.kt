/*
 * Builds the common metadata sent with each request: app version, platform, product code, device
 * details, tokens and a session id. buildRequestNecessaryParams fills one shared RequestInfo.
 * generateRequestInfo builds it on demand and returns a copy with the call's data attached. logout
 * clears it, so the next request rebuilds it with fresh tokens. updateSecurityToken and non-empty
 * tokens passed to generateRequestInfo change the shared instance, so they carry into every later
 * copy.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.BaseUtils
import com.welvarix.sport.sdk.core.network.utils.DeviceUtils
import com.welvarix.sport.sdk.core.network.utils.logTest
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils

object RequestBuilder {
    /**
     * One shared instance that every request copies; null means it is rebuilt on next
     * use.
     */
    private var requestInfo: RequestInfo? = null

    @JvmStatic
    fun buildRequestNecessaryParams() {
        // If anything below throws, the fields set so far stay, the rest keep their defaults, and
        // the partly filled object is still stored as the shared instance.
        val info = RequestInfo()
        try {
            App.context.run {
                val packageManager = this.packageManager
                val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
                info.version = packageInfo.versionName

                info.plat = "android"

                // Product identifiers not listed here map to an empty product code.
                info.product = when (App.productIdentifier) {
                    ProductIdentifier.TQ -> "tq"
                    ProductIdentifier.QY -> "qy"
                    ProductIdentifier.L8 -> "yl"
                    ProductIdentifier.LH -> "lh"
                    ProductIdentifier.AE -> "at"
                    ProductIdentifier.UED -> "ued"
                    ProductIdentifier.JXF -> "jxf"
                    ProductIdentifier.RB88 -> "rb"
                    else -> ""
                }

                info.mobileModel = DeviceUtils.getModel()
                info.manufacturer = DeviceUtils.getManufacturer()
                info.platVersion = DeviceUtils.getBuildVersionRelease()

                info.agcode = "official"
                info.token = App.appDataSource.getAuthorizationCode(PlatformIdentifier.APP)
                info.securityToken = App.appDataSource.getSecurityToken()
                info.macAddress = DeviceUtils.getMacAddress()
                info.sid=BaseUtils.generateSid()
                info.imei = ""
                info.imsi = ""

                info.emulator = UniqueIDUtils.getUniqueID(this)
            }
        } catch (ignore: Exception) {
            logTest(ignore.message.toString())
        }
        requestInfo = info
    }

    fun generateEncryptRequestInfoWithoutData(): String {
        // With null data, the JSON still carries every shared field, and the result is that JSON
        // string AES-encrypted.
        val info = generateRequestInfo<Any?>(null)
        val bodyStr = App.get().gson.toJson(info)
        return AESUtil.getInstance().encrypt(bodyStr)
    }

    /**
     * Returns a copy of the shared object carrying this call's data.
     */
    fun <T> generateRequestInfo(
        body: T,
        token: String? = App.appDataSource.getAuthorizationCode(PlatformIdentifier.APP)
    ): RequestInfo? {
        if (requestInfo == null) {
            buildRequestNecessaryParams()
        }
        // The default token is reread from the data source on every call. A non-empty value
        // overwrites the shared token, while null or empty keeps the existing one.
        if (!token.isNullOrEmpty()) {
            requestInfo?.token = token
        }
        return requestInfo?.copy(data = body)
    }

    fun logout() {
        requestInfo = null
    }

    internal fun updateSecurityToken(token:String?) {
        if (requestInfo == null) {
            buildRequestNecessaryParams()
        }
        // Building first means the token is kept even if no request has been made yet.
        requestInfo?.securityToken = token
    }

}
