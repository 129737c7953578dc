package com.welvarix.sport.sdk.core.common.secret

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 在 string 被用作域名来源之前，逐字符删除所有 ASCII 控制字符（`\u0000..\u001F` 和 `\u007F`）。
 * `trim()` 也会去除任何可能保留在首尾的 whitespace（包括 Unicode whitespace）。
 */
fun sanitizeDomainUrl(raw: String): String {
    return buildString(raw.length) {
        for (ch in raw) {
            if (ch.code <= 0x1F || ch.code == 0x7F) continue
            append(ch)
        }
    }.trim()
}

/**
 * 当 [raw] 经 [sanitizeDomainUrl] 处理后发生变化时返回 true。
 */
fun hasIllegalUrlChars(raw: String): Boolean = sanitizeDomainUrl(raw) != raw

/**
 * 先 sanitize，再在必要时补末尾 `/`，最后交给 URL 解析器。
 * 返回 null 表示 sanitize 后为空，或结果仍不是有效 URL。
 */
fun String.toDomainHttpUrlOrNull(): HttpUrl? {
    val sanitized = sanitizeDomainUrl(this)
    if (sanitized.isEmpty()) return null
    val normalizedUrl = if (sanitized.endsWith("/")) sanitized else "$sanitized/"
    return normalizedUrl.toHttpUrlOrNull()
}

/**
 * 把 string 中 ASCII 控制字符（[\u0000..\u001F] 与 [\u007F]）替换为字面文本 `\uXXXX`，
 * 供错误/警告日志显示违规 URL 的可读形态。
 */
fun visualizeIllegalChars(raw: String): String {
    return buildString(raw.length) {
        for (ch in raw) {
            if (ch.code <= 0x1F || ch.code == 0x7F) {
                append("\\u").append(ch.code.toString(16).padStart(4, '0'))
            } else {
                append(ch)
            }
        }
    }
}
