/*
 * Formats doubles with DecimalFormat and does arithmetic through BigDecimal built from
 * Double.toString. That uses the shortest decimal text of each double, so 0.1 + 0.2 returns 0.3
 * instead of 0.30000000000000004. NaN or infinite arguments make the BigDecimal constructor throw
 * NumberFormatException.
 */
package com.welvarix.sport.sdk.core.network.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class BigDecimalUtils {

    /**
     * 格式化 2 位有效小数
     */
    public static String decimalFormat(double decimal) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives "0.12", and the separator
        // follows the default locale.
        return new DecimalFormat("0.00").format(decimal);
    }

    /**
     * 格式化 随意设置有效小数
     */
    public static String decimalFormat(double decimal, String format) {
        return new DecimalFormat(format).format(decimal);
    }

    /**
     * 提供（相对）精确的加法运算（两数相加）
     */
    public static double add(double value1, double value2) {
        BigDecimal param1 = new BigDecimal(Double.toString(value1));
        BigDecimal param2 = new BigDecimal(Double.toString(value2));
        return param1.add(param2).doubleValue();
    }

    /**
     * 格式化 0 位有效数
     */
    public static String decimalBlankFormat(double decimal) {
        // HALF_EVEN again: 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat("0").format(decimal);
    }

    /**
     * 格式化值得精度 加上+ 号
     */
    public static String decimalFormatValue(double decimal) {
        // Only positives get "+". Zero gives "0.00", and 0.001 gives "+0.00" because the sign is
        // decided before rounding.
        if (decimal > 0) {
            return "+" + new DecimalFormat("0.00").format(decimal);
        } else {
            return new DecimalFormat("0.00").format(decimal);
        }
    }

    /**
     * 提供（相对）精确的除法运算
     * 当发生除不尽的情况时,精确到小数点以后3位,以后的数字四舍五入
     */
    public static double div(double value1, double value2) {
        // Rounds to 3 places HALF_UP: 2/3 gives 0.667. A zero divisor throws ArithmeticException.
        BigDecimal param1 = new BigDecimal(Double.toString(value1));
        BigDecimal param2 = new BigDecimal(Double.toString(value2));
        return param1.divide(param2, 3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 判断值是不是0
     */
    public static boolean is0(String num){
        // "0", "0.0" and "-0" give true; "0e0" gives false because isNumber rejects exponents.
        return !TextUtils.isEmpty(num) && isNumber(num) && (Double.parseDouble(num) == 0);
    }

    /**
     * 判断是不是合法数字
     */
    public static boolean isNumber(String value) {
        // Optional minus, digits, optional dot, optional digits: "5." passes, while ".5", "+5" and
        // "" fail.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(value).matches();
    }

    /**
     * 提供（相对）精确的乘法运算。（两数相乘）
     */
    public static double mul(double value1, double value2) {
        BigDecimal param1 = new BigDecimal(Double.toString(value1));
        BigDecimal param2 = new BigDecimal(Double.toString(value2));
        return param1.multiply(param2).doubleValue();
    }

    /**
     * 四舍五入保留三位小数
     */
    public static double round(double value) {
        // Dividing by 1 reuses div's HALF_UP rounding to 3 places: 2.3456 gives 2.346 and 1.0005
        // gives 1.001.
        return div(value, 1);
    }

    /**
     * 提供（相对）精确的减法运算（两数相减）
     */
    public static double sub(double value1, double value2) {
        BigDecimal param1 = new BigDecimal(Double.toString(value1));
        BigDecimal param2 = new BigDecimal(Double.toString(value2));
        return param1.subtract(param2).doubleValue();
    }
}
