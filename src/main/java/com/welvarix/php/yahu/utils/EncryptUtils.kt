/*
 * Masks personal strings for display by keeping a few characters at the ends and replacing the
 * middle with asterisks. Each function is stateless. Empty input comes back unchanged, except in
 * maskEmailLocalPart, which returns "". The phone and wallet functions use regex replacement, the
 * bank card function takes a substring, and the email functions split at "@".
 */
package com.welvarix.php.yahu.utils

import android.text.TextUtils

/**
 * 邮箱、手机号等信息的脱敏工具类
 */
object EncryptUtils {
    /**
     * 邮箱地址隐私信息保护，@左侧部分打码，@及右侧原样保留
     * 规则：
     * 1. 账号少于3位时，显示首位，后接 *，示例 a*@163.com
     * 2. 账号为3位时，首尾各1位，中间 *，示例 a*c@qq.com
     * 3. 账号为4位时，首尾各1位，中间 **；为5位时，首尾各1位，中间 ***
     * 4. 账号为6~7位时，首尾各2位，中间 **
     * 5. 账号为8位及以上时，首尾各3位，中间 **
     */
    @JvmStatic
    fun maskEmailLocalPart(email: String): String {
        if (TextUtils.isEmpty(email)) return ""
        // Expects an "@" with a non-empty part on each side. parts[0] is the local part and parts[1]
        // the domain.
        val parts = email.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val localPart = parts[0]
        val domainPart = parts[1]
        val charArray = localPart.toCharArray()
        val length = charArray.size
        // Worked examples: "abcdefgh" (8 characters) becomes "abc**fgh", "abcdef" (6) becomes
        // "ab**ef", and "abcd" (4) becomes "a**d".
        val localPartEncrypted = if (length < 3) {
            charArray[0].toString() + "*"
        } else if (length == 3) {
            charArray[0].toString() + "*" + charArray[2].toString()
        } else if (length == 4) {
            charArray[0].toString() + "**" + charArray[3].toString()
        } else if (length == 5) {
            charArray[0].toString() + "***" + charArray[4].toString()
        } else if (length == 6 || length == 7) {
            localPart.substring(0, 2) + "**" + localPart.substring(length - 2)
        } else {
            localPart.substring(0, 3) + "**" + localPart.substring(length - 3)
        }
        return "$localPartEncrypted@$domainPart"
    }

    /**
     * 电话号码显示前 3 后 4 位。 例如 138****8888
     */
    @JvmStatic
    fun maskPhone(phone: String): String {
        var phone = phone
        if (!TextUtils.isEmpty(phone)) {
            // The greedy \d* backs off just enough to leave four characters for the second group,
            // so "13812348888" becomes "138****8888". Input with fewer than seven matching
            // characters has no match and is returned as it is.
            phone = phone.replace("(\\d{3})\\d*([\\da-zA-Z]{4})".toRegex(), "$1****$2")
        }
        return phone
    }

    /**
     * 银行卡号只显示后四位，其余用****代替
     */
    @JvmStatic
    fun maskBankCard(bankNumber: String): String {
        var bankNumber = bankNumber
        if (!TextUtils.isEmpty(bankNumber)) {
            // Keeps only the last four characters, so "6222021234567890" becomes "****   ****
            // ****   7890".
            bankNumber = bankNumber.substring(bankNumber.length - 4)
            bankNumber = "****   ****   ****   $bankNumber"
        }
        return bankNumber
    }

    /**
     * @param emailAddress 弹窗显示用户邮箱的字符串
     * @return String @左侧少于4位时整体替换为 ***，否则保留前 3 位并接 ****
     */
    @JvmStatic
    fun maskEmailAddress(emailAddress: String): String {
        var emailAddress = emailAddress
        if (!TextUtils.isEmpty(emailAddress)) {
            if (emailAddress.contains("@")) {
                val s = emailAddress.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (s[0].length < 4) {
                    emailAddress = "([\\w\\W])*(@)".toRegex().replace(emailAddress, "***@")
                    return emailAddress
                }
            }
            val leftStrVisible = emailAddress.substring(0, 3)
            emailAddress = "([\\w\\W])*(@)".toRegex().replace(emailAddress, "$leftStrVisible****$2")
        }
        return emailAddress
    }

    /**
     * @param phoneNumber 电话号码
     * @return String 前 3 后 4 位可见，例如 138****8888
     */
    @JvmStatic
    fun maskPhoneNumber(phoneNumber: String): String {
        var phoneNumber = phoneNumber
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Same pattern as maskPhone: "13812348888" becomes "138****8888".
            phoneNumber = "(\\d{3})\\d*([\\da-zA-Z]{4})".toRegex().replace(phoneNumber, "$1****$2")
        }
        return phoneNumber
    }

    /**
     * @param walletAddress 弹窗显示USDT地址，保留前 4 位和后 4 位
     * @return String 转码后中间用 ********** 代替的字符串
     */
    @JvmStatic
    fun maskWalletAddress(walletAddress: String): String {
        var walletAddress = walletAddress
        if (!TextUtils.isEmpty(walletAddress)) {
            // A run of 8 or more letters or digits keeps its first and last four characters, so
            // "TAbcdEfgh1234" becomes "TAbc**********1234". Any other character ends a run, so
            // each run is masked separately.
            walletAddress = walletAddress.replace(
                "([\\da-zA-Z]{4})[\\da-zA-Z]*([\\da-zA-Z]{4})".toRegex(),
                "$1**********$2"
            )
        }
        return walletAddress
    }

    /**
     * @param walletAddress 弹窗显示USDT地址 短
     * @return String 转码后中间用 **** 代替的字符串
     */
    @JvmStatic
    fun maskWalletAddressShort(walletAddress: String): String {
        var walletAddress = walletAddress
        if (!TextUtils.isEmpty(walletAddress)) {
            // Same rule with four asterisks: "TAbcdEfgh1234" becomes "TAbc****1234".
            walletAddress = walletAddress.replace(
                "([0-9a-zA-Z]{4})[\\da-zA-Z]*([0-9a-zA-Z]{4})".toRegex(),
                "$1****$2"
            )
        }
        return walletAddress
    }
}
