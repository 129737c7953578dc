/*
 * Turns numbers and numeric strings into display text for amounts, odds and stakes, mostly with
 * two decimals. The amount formatters first normalize the value to a two-decimal string and split
 * it at the dot. They then group the integer part with addTenThousandSymbol and append the
 * fraction styled at a smaller scale, giving a spannable. Some helpers truncate and others round
 * half up, so picking one changes the shown cents. The BigDecimal helpers build from toString, so
 * they work on the printed decimal rather than the binary value.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.text.SpannableString
import com.welvarix.sport.sdk.core.network.utils.ext.addStyle
import com.welvarix.sport.sdk.core.network.utils.ext.plus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Goes through the String normalizer, so "12345.678" becomes "12,345" plus a scaled ".67". The
 * no-dot branch is reached when parsing failed on text without a dot: "abc" gives "abc" plus
 * ".00".
 */
internal fun CharSequence?.convertToFormatAmount(): CharSequence {
    if (this == null) {
        return ""
    }
    val format = toString().toStringWithTwoDigits()
    return if (!format.contains(".")) {
        SpannableString(addTenThousandSymbol(format)) + ".00".addStyle(scale = 0.7f)
    } else {
        val split = format.split(".")
        val decimal = ".${split[1]}"
        val integer = split[0]
        SpannableString(addTenThousandSymbol(integer)) +
                decimal.addStyle(scale = 0.7f)
    }
}

/**
 * Inserts commas in threes only for lengths 4 to 9, e.g. "1234567" becomes "1,234,567". A leading
 * minus sign is kept in front and not counted. Strings shorter than 4 or longer than 9 are returned
 * unchanged.
 */
fun addTenThousandSymbol(str: String): String {
    if (str.startsWith("-")) return "-" + addTenThousandSymbol(str.substring(1))
    if (str.length < 4) return str
    val resultStr = StringBuilder()
    var index = 0
    // The comma follows index (length-1) % 3 and, from length 7, also the index three further on,
    // e.g. "12345678" gets commas after indexes 1 and 4: "12,345,678".
    str.toCharArray().forEach { c ->
        // 6,000
        if (str.length == 4) {
            if (index == 0) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
            // 60000
        } else if (str.length == 5) {
            if (index == 1) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
            // 600000
        } else if (str.length == 6) {
            if (index == 2) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
            // 6000000
        } else if (str.length == 7) {
            if (index == 0 || index == 3) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
            // 60000000
        } else if (str.length == 8) {
            if (index == 1 || index == 4) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
            // 600000000
        } else if (str.length == 9) {
            if (index == 2 || index == 5) {
                resultStr.append(c)
                resultStr.append(',')
            } else {
                resultStr.append(c)
            }
        } else {
            resultStr.append(c)
        }
        index++
    }
    return resultStr.toString()
}

@JvmOverloads
internal fun Number?.toStringWithTwoDigitsScaled(scale: Float = 0.7f): CharSequence {
    if (this == null) {
        return ""
    }

    val format = this.toStringWithTwoDigits()
    return if (!format.contains(".")) {
        SpannableString(addTenThousandSymbol(format)) +
                ".00".addStyle(scale = scale)
    } else {
        val split = format.split(".")
        val decimal = ".${split[1]}"
        val integer = split[0]
        SpannableString(addTenThousandSymbol(integer)) +
                decimal.addStyle(scale = scale)
    }
}

private fun convertIntTypeToString(double: Double): String {
    val decimal = BigDecimal(double.toString())
    val stripped = decimal.stripTrailingZeros()
    val str = stripped.toPlainString()
    return str
}

/**
 * Commas are removed, and empty or lone-dot input gives "0.00". A trailing dot is dropped and
 * retried, so "12." gives "12.00". RoundingMode.DOWN cuts extra digits, so "1.999" gives "1.99",
 * and unparseable text is returned without commas.
 */
internal fun String.toStringWithTwoDigits(): String {
    if (isEmpty()) return "0.00"
    val str = replace(",", "")
    if (str.isEmpty()) return "0.00"
    if ("." == str) {
        return "0.00"
    }
    if (str.endsWith(".")) {
        return str.dropLast(1).toStringWithTwoDigits()
    }

    val decimalFormat = DecimalFormat("0.00").apply {
        roundingMode = RoundingMode.DOWN
    }
    return try {
        decimalFormat.format(str.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
        str
    }
}

/**
 * Long is returned as is. An Int of one digit gets two decimals (5 to "5.00") and one of two
 * digits gets one (12 to "12.0"). For Double and Float, printed length 3 pads (1.5 to "1.50") and
 * length 5 floors to at most two decimals (1.239 to "1.23", 123.5 stays). Other lengths are
 * rounded by "%.2f" (12.3456 to "12.35").
 */
internal fun Number.toStringWithTwoDigits(): String {
    val str = toString()
    if (str.isEmpty()) return ""
    if (this is Long) {
        return str
    }
    if (this is Int) {
        return when (str.length) {
            1 -> String.format("%.2f", toFloat())
            2 -> String.format("%.1f", toFloat())
            else -> str
        }
    }
    if (this is Double || this is Float) {
        return when (str.length) {
            3 -> String.format("%.2f", toFloat())
            5 -> {
                getNoMoreThanTwoDigits(str.toDouble()) ?: convertIntTypeToString(str.toDouble())
            }

            else -> {
                String.format("%.2f", toDouble())
            }
        }
    }
    return str
}

/**
 * FLOOR goes toward negative infinity, so -1.231 gives "-1.24", and "0.##" drops zero decimals, so
 * 2.0 gives "2".
 */
fun getNoMoreThanTwoDigits(number: Double): String? {
    val df = DecimalFormat("0.##")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number)
}

/**
 * Unlike toStringWithTwoDigitsScaled this takes the String path, so the Int 12 shows "12" plus
 * ".00".
 */
internal fun Number.convertToFormatAmount() = toString().convertToFormatAmount()

/**
 * The scale is both minimum and maximum, so 3.0 gives "3.00"; separators follow the default
 * locale.
 */
internal fun Double.bigFormat(isGroupingUsed: Boolean = false, scale: Int = 2): String {
    val format = NumberFormat.getInstance()
    format.isGroupingUsed = isGroupingUsed
    format.maximumFractionDigits = scale
    format.minimumFractionDigits = scale
    return format.format(this)
}

/**
 * "1,234.567" gives 1234.56; null, empty or text BigDecimal rejects gives 0.0.
 */
internal fun String?.toStakeAmount(): Double {
    if (isNullOrEmpty()) return 0.0

    return try {
        toString()
            .replace(",", "")
            .let {
                BigDecimal(it).setScale(2, RoundingMode.DOWN).toDouble()
            }
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * toPlainString keeps trailing zeros, so "5.5" gives "5.50".
 */
internal fun String?.toStakeAmountString(): String {
    if (isNullOrEmpty()) return "0.00"

    return try {
        toString()
            .replace(",", "")
            .let {
                BigDecimal(it).setScale(2, RoundingMode.DOWN).toPlainString()
            }
    } catch (e: NumberFormatException) {
        "0.00"
    }
}

internal fun Double.formatToTwoDecimalRounding(): String {
    // Rounds the printed decimal, so 2.675 gives "2.68", where the binary value would give "2.67".
    return BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toString()
}

internal fun Double.formatToTwoDecimalNoRounding(): String {
    val integerPart = this.toInt() // Get the integer part
    // The fraction is taken as an absolute value and truncated, e.g. 3.456 -> "3.45". It is taken
    // in decimal form, so 1.15 gives 15 and not 14.
    val decimalPart = BigDecimal(this.toString()).subtract(BigDecimal(integerPart)).abs().movePointRight(2).toInt()

    // %02d pads the fraction, so 3.05 gives fraction 5 and prints "3.05".
    return java.util.Formatter()
        .format("%d.%02d", integerPart, decimalPart)
        .toString() // Format and append the first two decimal places
}

/*
 * 计算结果四舍五入保留两位小数
 */
fun Double.multiplyAndTruncateRounding(value: Double): String =
    BigDecimal(this.toString()).multiply(BigDecimal(value.toString()))
        .setScale(2, RoundingMode.HALF_UP).toString()

/*
 * 计算结果不进行四舍五入取前两位
 */
fun Double.multiplyAndTruncateNoRounding(value: Double): String =
    BigDecimal(this.toString())
        .multiply(BigDecimal(value.toString()))
        .setScale(2, RoundingMode.DOWN).toString()

fun Double.formatToOneDecimalRounding(): String {
    // Half up on the printed form: 2.25 gives "2.3".
    return BigDecimal(this.toString()).setScale(1, RoundingMode.HALF_UP).toString()
}

fun String?.formatOdds(): String {
    val odds = this
    // 校验赔率字符串是否为空
    if (odds == null || odds.isEmpty()) {
        return ""
    }

    try {
        // 将赔率转换为 Double 类型
        val oddsValue = odds.toDouble()

        // 获取赔率的整数部分和整数部分的位数
        val integerValue = oddsValue.toInt()
        // Traces: "2.0" gives "2.00", "1.5" gives "1.50", "150" gives "150.0" and "12.34" (length
        // 5) gives "12.3". "1.23" and "1000" are returned unchanged.
        val integerLength = integerValue.toString().length

        // 如果赔率是整数且位数不超过 2 位，默认显示两位小数点
        if (oddsValue == integerValue.toDouble() && integerLength <= 2) {
            return "%.2f".format(oddsValue)
        }
        // 如果赔率包含小数点且小数点后位数为 1 位，默认显示两位小数点
        if (odds.contains(".")) {
            val decimalParts = odds.split(".")
            // Index 1 exists because the text contains a dot.
            if (decimalParts[1].length == 1) {
                return "%.2f".format(oddsValue)
            }
        }
        // 整数部分为三位且不含小数点时，显示一位小数点
        if (integerLength == 3 && !odds.contains(".")) {
            return "%.1f".format(oddsValue)
        }
        // 赔率字符串长度为 5 时显示一位小数点，否则显示赔率原值
        return if (odds.length == 5) "%.1f".format(oddsValue) else odds
    } catch (e: NumberFormatException) {
        // 捕捉解析异常，返回原赔率
        return odds
    }
}

//按字符数目截取
fun toLimitText(str: String?, limit: Int): String {
    if (str == null) return ""
    // ASCII counts 1 unit and any other char 2, so limit 3 allows six units: "abcdefgh" becomes
    // "abcdef".
    var len = limit * 2
    var count = 0
    val sub = StringBuffer()
    for (i in str.indices) {
        val c = str[i]
        count += if (c.code <= 0x7f) {
            1
        } else {
            2
        }
        if (count > len) {
            break
        }
        sub.append(c)
    }
    return sub.toString()
}

fun String?.toValidOdds(
    defaultValue: Double = 1.0,
    invalidCheck: (Double) -> Boolean = { it <= 0 }
): Double {
    // With the default check, "-2", "0", null or unparseable text give 1.0. The default itself is
    // never checked.
    val value = this?.toDoubleOrNull() ?: defaultValue
    return if (invalidCheck(value)) defaultValue else value
}
