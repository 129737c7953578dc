/*
 * Keeps the application context for static helpers and provides app-wide values: a SHA-256 hex
 * digest, the build channel, clipboard text and a persistent sid. getSid first moves a sid file
 * from an older external-storage folder, then returns the sid from the encrypted key-value cache,
 * else from the hidden file, else creates a random UUID and stores its encrypted form in both
 * places. Every sid returned matches the lowercase UUID pattern checked by isValidSid.
 */
package com.welvarix.php.yahu.ui.utils

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.text.TextUtils

import com.welvarix.commonlibrary.utils.FileUtils
import com.welvarix.commonlibrary.utils.SDCardUtils
import com.welvarix.commonlibrary.utils.StringUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.meituan.android.walle.WalleChannelReader

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.regex.Pattern

/**
 * 应用工具类
 * 使用前需先调用 init(context)
 */
class AppUtil {

    /**
     * init must run first; requireContext throws and getChannel fails on its non-null assertion
     * otherwise.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        @JvmStatic
        fun init(context: Context) {
            // Storing the application context rather than the given one keeps this static field
            // from holding an Activity.
            appContext = context.applicationContext
        }

        @JvmStatic
        fun requireContext(): Context {
            return appContext ?: throw NullPointerException("u should init first")
        }

        /** SHA-256 of [input] as lowercase hex; null when the platform has no SHA-256. */
        @JvmStatic
        fun sha256(input: String): String? = try {
            // Each byte becomes two hex digits, with negative bytes taken as unsigned (e.g. -1
            // gives ff), so the result is always 64 characters.
            MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }

        /** 是否调试模式 */
        fun isDebugMode(): Boolean = false

        /** 是否测试版 */
        @JvmStatic
        fun isTestMode(): Boolean = false

        /** 获取渠道号 */
        @JvmStatic
        fun getChannel(): String {
            val context = appContext!!
            // Walle reads the channel from the installed APK; a null result or an empty channel
            // falls through to official.
            val channelInfo = WalleChannelReader.getChannelInfo(context)
            if (channelInfo != null) {
                val channel = channelInfo.channel
                if (!TextUtils.isEmpty(channel)) {
                    return channel
                }
            }
            return "official"
        }

        /** 获取sid */
        @JvmStatic
        fun getSid(): String {
            // 1. 迁移旧路径的 sid 文件到新路径（只在文件存在时执行）
            try {
                // Runs on every call but acts only while the old file exists; deleting the old
                // folder afterwards makes later calls skip this step.
                if (SDCardUtils.isFileExists("acme/sid", "sid.txt")) {
                    val oldFile = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "acme/sid" + File.separator + "sid.txt")
                    val newDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + ".RsqSkyD_ideviclle")
                    if (!newDir.exists()) {
                        newDir.mkdirs()
                    }
                    val newFile = File(newDir, ".phOneRQidOnLy.txt")
                    // 复制到新路径
                    FileUtils.copyFile(oldFile, newFile)
                    // 删除旧路径整个文件夹
                    FileUtils.deleteRecursively(Environment.getExternalStorageDirectory().absolutePath + File.separator + "acme/sid")
                }
            } catch (e: Exception) {
                // 迁移失败可忽略
                e.printStackTrace()
            }
            // 2. 优先从 KeyValue 缓存读取
            val kv = KeyValueUtils.getKeyValue()
            val cachedEncrypted = kv.getString("req_sid")
            if (!StringUtils.isEmpty(cachedEncrypted)) {
                val cachedDecrypted = try {
                    AESUtil.getInstance().decryptWithKey(cachedEncrypted, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If decryption throws, the raw stored string is checked instead, which
                    // matches when step 4 stored a plain UUID after encryption failed.
                    cachedEncrypted
                }
                // A stored value that fails the UUID check falls through to the file and then to a
                // new sid that overwrites the cache.
                if (isValidSid(cachedDecrypted!!)) {
                    return cachedDecrypted
                }
            }
            // 3. 从新 sid 文件读取兜底（隐藏文件）
            try {
                val bytes = SDCardUtils.readFileBytes(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt")
                if (bytes != null) {
                    val fallbackSid = String(bytes, Charsets.UTF_8)
                    if (!StringUtils.isEmpty(fallbackSid)) {
                        // The file holds the same encrypted form as the cache, so it uses the same
                        // key and IV; any exception here skips to generating a new sid.
                        val decrypted = AESUtil.getInstance().decryptWithKey(fallbackSid, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
                        if (isValidSid(decrypted!!)) {
                            return decrypted
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 4. 生成新的 sid，加密后写入缓存和文件
            val newSid = UUID.randomUUID().toString()
            val newEncrypted = try {
                AESUtil.getInstance().encryptWithKey(newSid, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
            } catch (e: Exception) {
                e.printStackTrace()
                newSid
            }
            // The cache and the file get the encrypted form, or the plain UUID if encryption
            // threw, while the caller gets the plain UUID.
            kv.putString("req_sid", newEncrypted)
            try {
                // 删除旧文件后重新写入
                if (SDCardUtils.isFileExists(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt")) {
                    FileUtils.deleteFile(Environment.getExternalStorageDirectory().absolutePath + File.separator + ".RsqSkyD_ideviclle" + File.separator + ".phOneRQidOnLy.txt")
                }
                SDCardUtils.writeFile(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt", newEncrypted)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return newSid
        }

        private fun isValidSid(sid: String): Boolean {
            // The whole string must match the lowercase 8-4-4-4-12 hex form of UUID.toString(),
            // e.g. 123e4567-e89b-12d3-a456-426614174000; uppercase letters fail.
            val pattern = Pattern.compile("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")
            return pattern.matcher(sid).matches()
        }

        fun getClipboardText(): String {
            val clipboard = appContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Returns an empty string when init has not run, there is no clip, or the first item
            // has no text, such as a URI-only clip.
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.primaryClip!!.itemCount > 0) {
                val item = clipboard.primaryClip!!.getItemAt(0)
                val text = item?.text
                if (text != null) return text.toString()
            }
            return ""
        }
    }
}
