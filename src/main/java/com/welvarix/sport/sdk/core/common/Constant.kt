/*
 * Holds shared integer codes and a page size, plus IM helpers that map an event group type id to a
 * display label and read per-sport request parameters from IMTokenInterceptor.headers, falling
 * back to fixed defaults.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor

object Constant {
    const val Invalid = -1
    const val TODAY = 0
    const val YESTERDAY = 1
    const val SEVEN_DAY = 2
    const val LASTED_30_DAYS = 3
    const val PAGE_SIZE = 50

    object IM {
        /**
         * Ids 15 and 25, and 16 and 26, return the same label, so a label cannot be mapped back to
         * one id; any unlisted id returns an empty string.
         */
        fun eventGroupTypeId(egtid: Int): String {
            return when (egtid) {
                1 -> "主要"
                2 -> "角球"
                3 -> "普通"
                4 -> "第一节"
                5 -> "第二节"
                6 -> "第三节"
                7 -> "第四节"
                8 -> "让分局"
                9 -> "第一盘"
                10 -> "第二盘"
                11 -> "第三盘"
                12 -> "第四盘"
                13 -> "第五盘"
                14 -> "让分盘"
                15 -> "第一局"
                16 -> "第二局"
                17 -> "第三局"
                18 -> "第四局"
                19 -> "第五局"
                20 -> "第六局"
                21 -> "第七局"
                22 -> "上半场"
                23 -> "下半场"
                24 -> "加时赛"
                25 -> "第一局"
                26 -> "第二局"
                27 -> "加时"
                100 -> "黄牌"
                else -> ""
            }
        }


        /**
         * 赔率的 betTypeId 参数，取该运动对应的请求头配置，没有时用默认值
         */
        fun getRequestParamsBetTypeIds(sportId: Int): List<Int> {
            // Only the first header with a matching sportId is used; no match, null betTypePeriods
            // or null betTypes all give the default [1, 2, 3, 4].
            val headers = IMTokenInterceptor.headers.firstOrNull { it.sportId == sportId }
            return headers?.betTypePeriods?.betTypes ?: listOf(1, 2, 3, 4)
        }

        /**
         * 赔率串的期数参数，取该运动对应的请求头配置，没有时用默认值
         */
        fun getRequestParamsPeriods(sportId: Int): List<Int> {
            // Same lookup as above, so a sportId with no header entry returns [1, 2].
            val headers = IMTokenInterceptor.headers.firstOrNull { it.sportId == sportId }
            return headers?.betTypePeriods?.periods ?: listOf(1, 2)
        }
    }
}
