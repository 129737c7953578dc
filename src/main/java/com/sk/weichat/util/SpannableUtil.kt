/*
 * Reduces markdown-style links that use the app or im scheme to their bracketed text and colors
 * that text in the returned builder.
 */
package com.sk.weichat.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object SpannableUtil {
    @JvmStatic
    fun parseAndHighlightText(input: String, highlightColor: Int): SpannableStringBuilder {
        // 正则表达式匹配Markdown链接格式 [文字](协议://链接)
        val pattern = """\[(.*?)]\((?:app|im)://[^)]+\)""" // 匹配app或im协议的链接
        val regex = Pattern.compile(pattern)
        val matcher = regex.matcher(input)

        // 构建不包含Markdown语法的纯文本
        val plainText = input.replace(Regex(pattern), "$1")
        val spannable = SpannableStringBuilder(plainText)

        // 在纯文本上应用高亮
        var offset = 0
        matcher.reset(input)
        while (matcher.find()) {
            val start = matcher.group(1) // 获取方括号内的文字
            // A link with empty text gets no span, but its markup still counts toward offset.
            if (start != null && start.isNotEmpty()) {
                // 计算纯文本中的实际位置
                val matchStart = matcher.start() - offset
                val matchEnd = matchStart + start.length
                spannable.setSpan(
                    ForegroundColorSpan(highlightColor),
                    matchStart,
                    matchEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 更新偏移量（空文字的链接也去掉了标记）
            offset += matcher.group().length - (start?.length ?: 0)
        }
        return spannable
    }
}
