/*
 * Signs an IP address by concatenating a constant, the IP with a trailing pipe and a value
 * decrypted through AESUtil, then hashing the result with MessageDigest into lowercase hex.
 */
package com.sk.weichat.util

import com.sk.weichat.util.secure.AESUtil
import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object IPDBUtil {

    private const val api: String = ""

    @JvmStatic
    fun getSignature(ip: String): String {
        val value = "$ip|"
        val secret = AESUtil.getInstance().decrypt("")

        val raw = api + value + secret

        return md5Hex(raw).lowercase()
    }

    private fun md5Hex(input: String): String {
        // A missing digest algorithm is logged and yields an empty result instead of an exception.
        return try {
            val md = MessageDigest.getInstance("")
            md.digest(input.toByteArray())
                .joinToString("") { "".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            Timber.tag("").e("${e.message}")
            ""
        }
    }

}
