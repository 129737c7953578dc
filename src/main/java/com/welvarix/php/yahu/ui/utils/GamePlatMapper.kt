/*
 * Converts server response lists into a pno string and into GamePlatBalanceInfo lists. joinPnos
 * collects the pno of each record whose status is "0". The other functions build one
 * GamePlatBalanceInfo per entry, in input order, passing false and one field of the entry to the
 * constructor and setting platCode from another field. An empty list gives an empty string or an
 * empty ArrayList.
 */
package com.welvarix.php.yahu.ui.utils

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformListBean
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

class GamePlatMapper {

    companion object {

        fun joinPnos(list: List<BailoutRecordResponse.PageContentsBean>): String {
            val builder = StringBuilder()
            val lastIndex = list.size - 1
            for (index in list.indices) {
                // Only status "0" records contribute, and a comma follows each match except at the
                // last index; e.g. statuses 0,1,0 with pnos A,B,C give A,C.
                if (list[index].status == "0") {
                    if (index != lastIndex) {
                        builder.append(list[index].pno)
                        builder.append(",")
                    } else if (index == lastIndex) {
                        builder.append(list[index].pno)
                    }
                }
            }
            return builder.toString()
        }

        fun toPlatBalanceInfos(list: List<PlatformListBean>): ArrayList<GamePlatBalanceInfo> {
            // A new mutable list is built on each call, so callers may change it freely.
            val result = arrayListOf<GamePlatBalanceInfo>()
            for (bean in list) {
                // The entry's value goes to the constructor and its code becomes platCode, the
                // same pairing fromVipGiftPlatforms uses.
                val platBalanceInfo = GamePlatBalanceInfo(false, bean.value)
                platBalanceInfo.platCode = bean.code
                result.add(platBalanceInfo)
            }
            return result
        }

        /**
         * 生日礼金平台列表 -> GamePlatBalanceInfo
         * 映射：platValue -> platCode
         */
        fun fromBirthdayMoneyPlatforms(list: List<BirthdayMoneyResponse.PlatformInfoBean>): ArrayList<GamePlatBalanceInfo> {
            val result = arrayListOf<GamePlatBalanceInfo>()
            for (bean in list) {
                // platKey fills the constructor slot that value or plat_key fills in the sibling
                // functions.
                val info = GamePlatBalanceInfo(false, bean.platKey)
                info.platCode = bean.platValue
                result.add(info)
            }
            return result
        }

        /**
         * 体验金领取平台列表 -> GamePlatBalanceInfo
         * 映射：plat_value -> platCode
         */
        fun fromExperiencePlatforms(list: List<ExperienceClaimPlatformResponse>): ArrayList<GamePlatBalanceInfo> {
            val result = arrayListOf<GamePlatBalanceInfo>()
            for (bean in list) {
                val info = GamePlatBalanceInfo(false, bean.plat_key)
                info.platCode = bean.plat_value
                result.add(info)
            }
            return result
        }

        /**
         * VIP 礼金平台列表 -> GamePlatBalanceInfo
         * 映射：code -> platCode
         */
        fun fromVipGiftPlatforms(list: List<VipGiftResponse.PlatformBean>): ArrayList<GamePlatBalanceInfo> {
            val result = arrayListOf<GamePlatBalanceInfo>()
            for (bean in list) {
                val info = GamePlatBalanceInfo(false, bean.value)
                info.platCode = bean.code
                result.add(info)
            }
            return result
        }
    }
}
