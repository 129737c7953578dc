/*
 * Formats numeric text as money. formatTwoDecimals strips commas and truncates to two decimals,
 * addThousandsSeparators groups the integer digits, and buildStyledAmount joins the two into a
 * span whose dot and fraction are drawn at 0.7 of the text size. styleNumber sends any Number down
 * the same path.
 */
package com.norvonor.sport.ui.utils

import android.text.SpannableString
import com.norvonor.runtime.extension.android.appendText
import com.norvonor.runtime.extension.android.buildStyledText
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/*
 * 添加千分位逗号（支持动态数值）
 * @param str 原始数值字符串（需保证为纯数字，无逗号）
 * @return 带千分位的字符串
 */
fun addThousandsSeparators(str: String): String {
    // The sign is peeled off and added back, so only digits are counted; "-12345" becomes
    // "-12,345".
    if (str.startsWith("-")) return "-" + addThousandsSeparators(str.substring(1))
    if (str.length < 4) {
        return str
    }
    
    // 根据数值长度动态设置逗号位置
    val firstCommaPos = when (str.length) {
        4 -> 0      // 例：1234 → 1,234
        5 -> 1      // 例：12345 → 12,345
        6 -> 2      // 例：123456 → 123,456
        7 -> 0      // 例：1234567 → 1,234,567
        8 -> 1      // 例：12345678 → 12,345,678
        9 -> 2      // 例：123456789 → 123,456,789
        else -> return str   // 超过 9 位时不添加逗号
    }
    
    // The second comma lands three digits after the first. For length 8 that is after indices 1
    // and 4, giving 12,345,678. For lengths 4–6 the length guard below never uses it.
    val secondCommaPos = firstCommaPos + 3
    val result = StringBuilder()
    
    for ((i, digit) in str.withIndex()) {
        when {
            // 插入第一个逗号后
            i == firstCommaPos -> result.append(digit).append(',')
            // 插入第二个逗号（仅当数值长度≥7时生效）
            str.length > 6 && i == secondCommaPos -> result.append(digit).append(',')
            else -> result.append(digit)
        }
    }
    
    return result.toString()
}

fun String.formatTwoDecimals(): String {
    // Empty, comma-only or lone-dot input gives "0.00". A trailing dot is padded without parsing,
    // so "12." returns "12.00".
    if (isEmpty()) return "0.00"
    val cleanInput = replace(",", "")
    if (cleanInput.isEmpty()) return "0.00"
    if (cleanInput == ".") return "0.00"
    if (cleanInput.endsWith(".")) return cleanInput + "00"
    return try {
        // DOWN truncates toward zero: 1.239 gives "1.23" and -1.239 gives "-1.23". US symbols keep
        // a dot separator on any device locale, and the pattern adds no grouping commas.
        val df = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).apply { roundingMode = RoundingMode.DOWN }
        df.format(cleanInput.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
        // Unparseable text such as "abc" comes back with commas removed, not as "0.00".
        cleanInput
    }
}

fun CharSequence?.buildStyledAmount(): CharSequence {
    if (this == null) return ""
    
    val othersSpanScale = 0.7f
    val decimalValue = toString().formatTwoDecimals()
    
    // A successful format always contains a dot, so this branch only sees text from the catch path
    // of formatTwoDecimals, which gets a ".00" tail.
    if (!decimalValue.contains(".")) {
        val dotText = ".00"
        val dotSpan = dotText.buildStyledText(relativeSizeSpan = othersSpanScale)
        
        val integerSpan = SpannableString(addThousandsSeparators(decimalValue)) // 添加千分位符号
        return integerSpan.appendText(dotSpan)
        
    } else {
        // Example: "1234567.891" becomes "1234567.89", which renders as "1,234,567" followed by a
        // smaller ".89".
        val parts = decimalValue.split(".")
        val decimalText = parts[1]
        val decimalDotText = "." + decimalText
        val dotSpan = decimalDotText.buildStyledText(relativeSizeSpan = othersSpanScale)
        val integerText = parts[0]
        val integerSpan = SpannableString(addThousandsSeparators(integerText)) // 添加千分位符号
        return integerSpan.appendText(dotSpan)
    }
}

/**
 * A Double such as 1.0E7 prints in exponent form but still parses, ending as "10,000,000" plus
 * ".00".
 */
fun Number.styleNumber(): CharSequence = toString().buildStyledAmount()
