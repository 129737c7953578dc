/*
 * Turns Chinese text into toneless lowercase pinyin and takes the first letter of a string, for
 * grouping names by initial. Characters outside the common Han range pass through unchanged.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

import timber.log.Timber

object FindFirstLetter {
    /**
     * 汉字转小写无声调拼音，出错时返回空串
     */
    fun toPinyin(chinese: String): String {
        var pinyinStr = ""
        try {
            // Full-width brackets become ASCII ones, so they pass through like other non-Han
            // characters.
            val newChar = chinese.replace("（", "(") //中文括号
            val newChar1 = newChar.replace("）", ")") //中文括号
            val newChars = newChar1.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.caseType = HanyuPinyinCaseType.LOWERCASE
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            defaultFormat.vCharType = HanyuPinyinVCharType.WITH_V
            for (i in newChars.indices) {
                // Only characters from U+4E00 to U+9FA5 are looked up; for a character with
                // several readings, the first one returned is kept.
                if (newChars[i].toString().matches("[\\u4E00-\\u9FA5]+".toRegex())) {
                    val temp = PinyinHelper.toHanyuPinyinStringArray(newChars[i], defaultFormat)
                    pinyinStr += temp[0]
                } else {
                    pinyinStr += newChars[i].toString()
                }
            }
            return pinyinStr
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }
        // Reached only after an exception, so any failure gives an empty string rather than
        // partial pinyin.
        return ""
    }

    /**
     * 获取首字母
     */
    fun firstLetter(chinese: String?): String {
        var pinyinName = ""
        if (chinese == null) return ""
        for (nameChar in chinese) {
            var w1 = nameChar
            // Uses the library's default format; only the first letter of the reading is kept, so
            // tone marks do not matter.
            val strings = PinyinHelper.toHanyuPinyinStringArray(nameChar)
            if (strings != null) w1 = strings[0][0]
            pinyinName += w1
        }
        var r = pinyinName.trim()
        // Throws if the trimmed result is empty, for example when the input is empty or all
        // spaces.
        r = r.substring(0, 1)
        return r
    }
}
