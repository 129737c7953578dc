/*
 * Turns a Retrofit parameter into an encrypted string. RequestBuilder wraps the value into a
 * RequestInfo, which Moshi serializes and AESUtil encrypts. Both the plain object and the
 * encrypted text are logged.
 */
package com.welvarix.sport.sdk.core.network.convert.moshi

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.entities.request.RequestInfo
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.network.utils.AndroidLogUtils
import com.welvarix.sport.sdk.core.network.utils.ext.removeSpacesAndNewlines
import com.squareup.moshi.Moshi
import retrofit2.Converter
import timber.log.Timber
import java.io.IOException

/**
 * <pre>
 *     desc  : 统一API请求体-发送加密, 响应体-返回解密
 * </pre>
 */
class EncryptAESMoshiRequestBodyConverter<T : Any>(val moshi: Moshi) : Converter<T, String> {


    @SuppressLint("LogNotTimber")
    @Throws(IOException::class)
    override fun convert(value: T): String? {
        try {
            // Unit is mapped to null, so RequestBuilder receives null rather than the Unit object.
            val requestInfo = when (value) {
                is Unit -> null // 处理Unit类型
                else -> value
            }
            val jsonAdapter = moshi.adapter(RequestInfo::class.java)

            // 构建新的RequestInfo对象（确保结构正确）
            val finalRequestInfo = RequestBuilder.generateRequestInfo(requestInfo)

            // 将RequestInfo序列化为JSON字符串
            val json = jsonAdapter.toJson(finalRequestInfo)

            //AES加密
            val encryptedString = AESUtil.getInstance().encrypt(json)

            logInfo(
                finalRequestInfo?.toString() ?: "null"
            )
            // 先拼接字符串再使用 trimIndent()
            val toastMsg = """
        🐛请求数据加密后🐛
        ${encryptedString.removeSpacesAndNewlines()}
    """.trimIndent()
            // The encrypted text is logged with spaces and newlines removed.
            AndroidLogUtils.d(
                "",
                toastMsg
            )

            return encryptedString
        } catch (e: Exception) {
            // Any failure in building, serializing or encrypting is printed and ends in the null
            // return below rather than propagating.
            e.printStackTrace()
        }
        return null
    }


    private fun logInfo(decryptedData: String) {

        // The NULL replacement changes only this logged copy; the encrypted JSON was built before.
        val toastMsg = """
        🐛请求数据加密前🐛
        ${decryptedData.replace("null", "NULL")}
    """.trimIndent()

        Timber.tag("").d(
            toastMsg
        )
    }

}
