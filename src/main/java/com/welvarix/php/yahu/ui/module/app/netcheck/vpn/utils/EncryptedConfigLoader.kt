/*
 * Loads an encrypted text asset, decrypts it with AESUtil and returns text with any leading
 * byte-order mark removed and every line ending turned into \n. Normalization runs on the encoded
 * text before decryption and again on the result.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck.vpn.utils

import android.content.Context
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import java.nio.charset.Charset

object EncryptedConfigLoader {

    fun readDecryptedAsset(context: Context, assetFileName: String): String {
        val encoded = readAssetText(context, assetFileName)
        val decoded = AESUtil.getInstance().decrypt(encoded)

        return normalizeText(decoded)
    }

    /**
     * \r\n is replaced before a lone \r, so "a\r\nb\rc" becomes "a\nb\nc" rather than gaining
     * blank lines.
     */
    fun normalizeText(text: String): String {
        return text
            .removePrefix("\uFEFF")
            .replace("\r\n", "\n")
            .replace("\r", "\n")
    }

    fun readAssetText(context: Context, assetFileName: String): String {
        val bytes = context.assets.open(assetFileName).use { input ->
            ByteArray(input.available()).also { input.read(it) }
        }

        return normalizeText(String(bytes, Charset.forName("UTF-8")))
    }
}
