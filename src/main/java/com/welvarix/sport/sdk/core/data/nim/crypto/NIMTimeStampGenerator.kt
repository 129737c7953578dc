/*
 * Encrypts a moment in time into a Base64 string for the NIM platform, and decrypts such a string
 * back to its formatted text. plainText shifts and formats the time, AES/CBC/PKCS5Padding encrypts
 * it, and Base64 NO_WRAP encodes the result. The key and IV are MD5 digests of the two constants.
 * Any exception in either direction returns an empty string, so callers must check for "".
 */
package com.welvarix.sport.sdk.core.data.nim.crypto

import android.util.Base64

import com.welvarix.sport.sdk.core.data.nim.NIMConstants

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NIMTimeStampGenerator {
    private const val ACCESS_KEY = NIMConstants.TIMESTAMP_ACCESS_KEY
    private const val IV_VALUE = NIMConstants.TIMESTAMP_IV
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val OFFSET_MINUTES = -12 * 60

    /**
     * The default argument reads the clock at call time; pass timeMillis to encrypt a fixed
     * instant.
     */
    fun encryptTimestamp(timeMillis: Long = System.currentTimeMillis()): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(md5(ACCESS_KEY), "AES"),
                IvParameterSpec(md5(IV_VALUE))
            )
            Base64.encodeToString(
                cipher.doFinal(plainText(timeMillis).toByteArray()),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            ""
        }
    }

    internal fun decryptTimestamp(cipherText: String): String {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(md5(ACCESS_KEY), "AES"),
                IvParameterSpec(md5(IV_VALUE))
            )
            cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    // Shifts the time back by 12 hours and formats it in GMT-4.
    private fun plainText(timeMillis: Long): String {
        return Calendar.getInstance().apply {
            this.timeInMillis = timeMillis
            // With -720 minutes, an instant at 15:00 UTC becomes 03:00 UTC, which GMT-4 formats as
            // 23:00 on the previous day.
            add(Calendar.MINUTE, OFFSET_MINUTES)
        }.let {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT-4")
            }.format(it.time)
        }
    }

    private fun md5(value: String): ByteArray {
        // toByteArray uses UTF-8, so the digest depends on the UTF-8 bytes of the string.
        return MessageDigest.getInstance("MD5").digest(value.toByteArray())
    }
}
