/*
 * Maps a sort or filter label to a code string; different labels can share a code, and any unknown
 * label yields "0".
 */
package com.welvarix.php.yahu.ui.module.redlist.model

class RedListTransferMapper {
    companion object {
        fun mapMatchType(matchTypeOne: String): String {
            return when (matchTypeOne) {
                "全部赛事" -> "1"
                "连中排序" -> "2"
                "命中排序" -> "3"
                "热门排序" -> "1"
                "热门赛事" -> "0"
                "时间排序" -> "0"
                else -> "0"
            }
        }
    }
}
