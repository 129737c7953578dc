/*
 * Formats OkHttp request, response and failure logs, plus capped warnings for decrypted payloads,
 * and writes them through Timber. okhttpStartLog returns an increasing sequence number, and the
 * caller passes it to okhttpEndLog or okhttpErrorLog so the lines pair up. All three HTTP calls
 * print nothing when App.okHttpInterceptor is set. Bodies go through formatBodySafe: JSON subtypes
 * go to formatJsonSafe, which does a lenient parse and pretty print, and others go to
 * indentStringSafe. Limits of 4MB+1KB, 512KB, 100 lines and 30 display lines bound both memory use
 * and log volume.
 */
package com.welvarix.sport.sdk.core.utils

import android.annotation.SuppressLint
import com.google.gson.JsonParser
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.welvarix.sport.sdk.core.App
import java.util.concurrent.atomic.AtomicLong
import okhttp3.MediaType
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * 日志工具类 - 负责所有日志格式化和输出逻辑
 */
@Suppress("ForbidPositiveNumbers")
object LoggerUtil : HttpLoggingInterceptor.Logger {

    /**
     * Shared across threads; incrementAndGet gives each request a distinct number, starting at 1.
     */
    private val httpSeq = AtomicLong(0)

    /**
     * 🔥 内容限制常量（防止OOM）
     */
    private const val MAX_BODY_SIZE = 4 * 1024 * 1024 + 1024 // 4MB + 1KB 绝对最大值，超过直接拒绝
    /**
     * Every limit is compared with String.length, so all sizes here count UTF-16 chars, not bytes.
     */
    private const val MAX_FORMAT_SIZE = 512 * 1024 // 512KB 开始跳过格式化
    /**
     * Past this many lines, okhttpEndLog and warnDecryptedPayload print only a summary, and
     * formatJsonSafe cuts oversized output.
     */
    private const val MAX_DISPLAY_LINES = 30 // 最多显示行数，多余折叠
    private const val MAX_DECRYPT_LOG_SIZE = 16 * 1024 // 16KB 解密日志最大长度

    /**
     * 内部Logger接口实现：将本地 LoggerUtil 包装为 OkHttp 的 logger（标识 ===OKHTTP===）
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override fun log(message: String) {
        // Lets this object serve as the logger for HttpLoggingInterceptor; each line goes out at
        // info level under one tag.
        Timber.tag("===OKHTTP===").i(message)
    }

    /**
     * OkHttp请求开始日志 - 包含URL、方法、完整headers信息
     * 仅在 App.okHttpInterceptor == null 时输出详细日志；否则仅返回序号。
     */
    fun okhttpStartLog(
        method: String,
        url: String,
        headers: String,
        body: String?,
        contentType: MediaType?,
    ): Long {
        // The counter is incremented even when logging is skipped, so numbers stay unique whether
        // or not a custom interceptor is set.
        val seq = httpSeq.incrementAndGet()
        val interceptor = App.okHttpInterceptor

        // 自定义拦截器存在时不打印，仅返回序号
        if (interceptor != null) {
            return seq
        }

        // 🔥 请求落点（Request URL）
        Timber.tag("SportSDK.Http.ReqUrl").i("-> [$seq] $method $url")

        // 🔥 请求详细信息（Request Detail）
        val processedBody = body?.let { formatBodySafe(it, contentType) } ?: "No Body"
        // trimMargin runs after interpolation. It strips the template's leading spaces and '|',
        // and leaves alone the already-indented header and body lines that have no '|' margin.
        val logMessage = """
            |[$seq] OkHttp Request
            |--> Headers:
            |${indentStringSafe(headers)}
            |--> Body:
            |$processedBody
        """.trimMargin()
        Timber.tag("SportSDK.Http.Req").i(logMessage)
        return seq
    }

    /**
     * OkHttp响应日志 - 包含完整的响应信息（headers + body）和行数长度信息
     */
    fun okhttpEndLog(
        seq: Long,
        statusCode: Int,
        url: String,
        tookMs: Double,
        headers: String,
        body: String?,
        contentType: MediaType?,
    ) {
        val interceptor = App.okHttpInterceptor
        if (interceptor != null) return
        // 🔥 响应落点（Response URL）
        Timber.tag("SportSDK.Http.RespUrl")
            .i("<- [$seq] $statusCode $url (duration=${formatDuration(tookMs)})")
        val processedHeaders = indentStringSafe(headers)
        // 🔥 预计算body信息（避免重复计算）
        val bodyInfo = body?.let { getBodyInfo(it, contentType) } ?: BodyInfo("No Body", 0, 0)

        // 🔥 响应详细信息（Response Detail）
        val logMessage = """
            |[$seq] OkHttp Response
            |<-- Status Code: $statusCode
            |<-- Headers:
            |$processedHeaders
            |<-- Body:
            |${
            if (bodyInfo.lineCount <= MAX_DISPLAY_LINES) {
                bodyInfo.formattedContent
            } else {
                "----- 内容过长，已省略，共${bodyInfo.lineCount}行，大小${formatSize(bodyInfo.originalSize)} -----"
            }
        }
        """.trimMargin()
        // A body whose formatted text has more than 30 lines is replaced by its line count and
        // original size. For example, a 45-line pretty-printed reply shows only that summary. A
        // null body has lineCount 0, so "No Body" is printed.
        Timber.tag("SportSDK.Http.Resp").i(logMessage)
    }

    /**
     * 获取Body 信息 (统一处理行数长度信息和截断)
     *
     * 🔥 放宽限制策略：
     * - < 512KB: 正常格式化并显示
     * - 512KB-4MB: 跳过 JSON 解析，仅缩进，超过 100 行截断
     * - > 4MB: 仅打印大小，跳过格式化，避免 OOM
     */
    private fun getBodyInfo(body: String, contentType: MediaType?): BodyInfo {
        // 超大 body：绝对不格式化，避免 OOM
        if (body.length > MAX_BODY_SIZE) {
            // The line count is taken from the raw text because nothing is formatted. For example,
            // a 5MB body on one line reports 1 line, which is under 30, so okhttpEndLog shows this
            // size notice.
            return BodyInfo(
                formattedContent = "----- 内容过大(${formatSize(body.length)})，已省略，避免OOM -----",
                lineCount = body.count { it == '\n' } + 1,
                originalSize = body.length,
            )
        }

        // 正常/大 body：尝试格式化
        val formattedContent = formatBodySafe(body, contentType)
        // Lines are counted after formatting because pretty printing adds lines. For example,
        // {"a":1,"b":2} is 1 line raw but 4 lines once formatted.
        val lineCount = formattedContent.count { it == '\n' } + 1 // 重新计算格式化后的行数

        return BodyInfo(
            formattedContent = formattedContent,
            lineCount = lineCount,
            originalSize = body.length,
        )
    }

    /**
     * 对外暴露的安全 JSON 格式化入口（供其他类复用，避免无保护的 prettyPrint）
     */
    fun formatJson(json: String): String {
        // Public wrapper so other classes get the same size guards and fallbacks as the HTTP logs.
        return formatJsonSafe(json)
    }

    /**
     * 安全格式化响应主体信息
     *
     * 🔥 放宽限制但确保安全：
     * - JSON: 尝试格式化，失败时返回原样
     * - 其他: 缩进后返回
     */
    @Suppress("DefaultLocale")
    private fun formatBodySafe(body: String, contentType: MediaType?): String {
        // 🔥 绝对安全检查：超过 4MB 直接跳过，避免阻断主流程
        if (body.length > MAX_BODY_SIZE) {
            return "----- 内容过大(${formatSize(body.length)})，已省略，避免OOM -----"
        }

        // subtype is the part after '/', so both application/json and application/problem+json
        // take the JSON path. A null contentType falls through to plain indentation.
        val contentTypeStr = contentType?.subtype

        // JSON格式尝试格式化
        if (contentTypeStr?.contains("json", ignoreCase = true) == true) {
            return formatJsonSafe(body)
        }

        // 其他类型（由 indentStringSafe 的 512KB 判断保护）
        return indentStringSafe(body)
    }

    /**
     * 格式化 JSON - 使用 prettyPrint 格式化（宽松解析，失败时降级返回原文）
     */
    private fun formatJsonSafe(json: String): String {
        // 🔥 基础长度检查：超过 512KB 直接返回简化版，避免 Gson 解析 OOM
        if (json.length > MAX_FORMAT_SIZE) {
            // Skips parsing so Gson never builds a tree for text this large; indentStringSafe then
            // caps the output at 100 lines.
            return indentStringSafe(json)
        }

        // OutOfMemoryError is caught on its own because it is an Error, not an Exception, and it
        // returns a size-only notice. Any other failure returns the original text, indented.
        return try {
            // 尝试解析（解析失败不影响输出，降级返回原文/截断文本）
            val reader = JsonReader(json.reader())
            // Lenient mode accepts input a strict reader rejects, such as unquoted names or
            // single-quoted strings, so loosely formed payloads still pretty-print.
            reader.strictness = Strictness.LENIENT // 🔥 允许宽松JSON 解析
            // Malformed input throws here and falls into the Exception branch.
            val jsonElement = JsonParser.parseReader(reader)
            
            // 使用 prettyPrinting display
            val formatted = App.get().prettyPrintingGson.toJson(jsonElement)
            
            // 格式化后再次检查长度（预防极端情况）
            if (formatted.length > MAX_FORMAT_SIZE) {
                // Reached only when input under 512KB grows past 512KB from added whitespace. If
                // the output also has 30 lines or fewer, it falls through to indentStringSafe.
                val lines = formatted.lines()
                if (lines.size > MAX_DISPLAY_LINES) {
                    val truncated = lines.take(MAX_DISPLAY_LINES)
                        .joinToString("\n") { "    $it" }
                    // For example, 20,000 formatted lines print the first 30, then a note that
                    // 19,970 lines were omitted.
                    return "$truncated\n    ... (还有${lines.size - MAX_DISPLAY_LINES}行已省略)"
                }
            }

            // 添加缩进
            indentStringSafe(formatted)
        } catch (e: OutOfMemoryError) {
            // 内存不足时，不添加过多缩进
            Timber.tag("===OKHTTP===").e(e, "JSON 格式化时内存不足")
            "----- JSON格式化失败：内存不足(${formatSize(json.length)}) -----"
        } catch (e: Exception) {
            // JSON 解析失败时，缩进后返回原文本
            Timber.tag("===OKHTTP===").w("JSON 格式化失败: ${e.javaClass.simpleName}: ${e.message}")
            indentStringSafe(json)
        }
    }

    /**
     * 安全的字符串缩进方法
     *
     * 🔥 分段处理策略：
     * - <= 512KB: 正常处理
     * - > 512KB: 最多处理前 100 行，其余省略
     */
    private fun indentStringSafe(text: String): String {
        // Without this check, an empty string would become four spaces, because lines() yields one
        // empty line.
        if (text.isEmpty()) return text

        // <= 512KB: 正常处理
        if (text.length <= MAX_FORMAT_SIZE) {
            return text.lines().joinToString("\n") { "    $it" }
        }

        // > 512KB: 分段处理
        val lines = text.lines()
        val maxLinesToProcess = 100 // 限制处理的行数

        // For example, a 600KB text of 250 lines keeps 100 lines and notes the other 150. A 600KB
        // text of 80 lines is indented in full.
        val processed = if (lines.size > maxLinesToProcess) {
            // 超过限制行数，只处理前 N 行，并添加省略提示
            val omittedCount = lines.size - maxLinesToProcess
            // The note is added before the join, so it also gets the four-space prefix and ends up
            // eight spaces deep.
            lines.take(maxLinesToProcess) + "    ... (还有${omittedCount}行已省略)"
        } else {
            // 行数可控，正常处理
            lines
        }.joinToString("\n") { "    $it" }

        return processed
    }

    /**
     * 格式化耗时
     */
    @SuppressLint("DefaultLocale")
    private fun formatDuration(tookMs: Double): String {
        // Uses the default locale, so the decimal separator may be a comma; for example, 12.345
        // gives 12.3ms.
        return "%.1fms".format(tookMs)
    }

    /**
     * 格式化文本大小
     */
    @SuppressLint("DefaultLocale")
    private fun formatSize(bytes: Int): String {
        // Uses steps of 1024, with integer division for KB. For example, 1500 gives 1KB and
        // 2,097,152 gives 2.00MB.
        return when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> "${bytes / 1024}KB"
            else -> "%.2fMB".format(bytes / (1024.0 * 1024.0))
        }
    }

    /**
     * OkHttp请求失败/断开日志
     */
    fun okhttpErrorLog(
        seq: Long,
        method: String,
        url: String,
        throwable: Throwable,
    ) {
        val interceptor = App.okHttpInterceptor
        if (interceptor != null) return
        // The message part is added only when it is non-blank. For example, a
        // SocketTimeoutException with message "timeout" logs cause=SocketTimeoutException
        // msg=timeout.
        Timber.tag("SportSDK.Http.Error")
            .w("<-! [$seq] $method $url cause=${throwable.javaClass.simpleName}${throwable.message?.takeIf { it.isNotBlank() }?.let { " msg=$it" } ?: ""}")
    }

    /**
     * 保存 Body 信息以避免重复计算
     */
    data class BodyInfo(
        val formattedContent: String,
        val lineCount: Int,
        val originalSize: Int,
    )

    /**
     * 🔥 安全的解密 payload 警告打印：限制长度并复用样式
     */
    fun warnDecryptedPayload(header: String, payload: String) {
        /**
         * The raw length is checked first so large payloads are never parsed. 16KB is below 512KB,
         * so formatJson always attempts a full parse here.
         */
        if (payload.length > MAX_DECRYPT_LOG_SIZE) {
            Timber.tag("===WARN===")
                .w("$header (内容过大 ${formatSize(payload.length)}，已省略)")
            return
        }

        val formatted = formatJson(payload)
        /**
         * Counts the lines of the indented, pretty-printed text, so a compact one-line payload can
         * still pass 30 lines once formatted.
         */
        val lineCount = formatted.count { it == '\n' } + 1
        if (lineCount <= MAX_DISPLAY_LINES) {
            Timber.tag("===WARN===").w("$header\n$formatted")
        } else {
            Timber.tag("===WARN===").w("$header (内容过长，已省略，共${lineCount}行)")
        }
    }
}
