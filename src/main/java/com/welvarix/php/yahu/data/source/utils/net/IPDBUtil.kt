/*
 * Builds a lowercased digest string from an IP joined by "|" to a decrypted value, hashing its
 * UTF-8 bytes.
 */
package com.welvarix.php.yahu.data.source.utils.net

import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object IPDBUtil {
    @JvmStatic
    fun hashIp(ip: String): String {
        val raw: String = "" + ip + "|" + AESUtil.getInstance().decrypt("")
        return digestToHex(raw).lowercase()
    }

    fun digestToHex(input: String): String = try {
        MessageDigest.getInstance("").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        Timber.tag("").e("" + e.message)
        ""
    }
}
