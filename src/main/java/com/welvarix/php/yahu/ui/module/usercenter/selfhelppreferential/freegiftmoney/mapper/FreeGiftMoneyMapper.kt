/*
 * Converts the platform lists of the VIP and birthday responses into UniversalPlatform items for
 * the view model. Source order is kept one to one, so a position the user picks in the UI also
 * indexes the original response list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.mapper

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import java.util.ArrayList

object FreeGiftMoneyMapper {
    @JvmStatic
    fun toVipPlatforms(platformList: List<VipGiftResponse.PlatformBean>?): List<UniversalPlatform>? {
        // Null input and empty input both return null, and callers replace that with an empty
        // list.
        if (platformList == null || platformList.isEmpty()) return null

        val result = ArrayList<UniversalPlatform>(platformList.size)
        for (bean in platformList) {
            val platform = UniversalPlatform()
            platform.order = bean.order
            platform.code = bean.code
            platform.value = bean.value
            result.add(platform)
        }
        return result
    }

    @JvmStatic
    fun toBirthdayPlatforms(platformInfo: List<BirthdayMoneyResponse.PlatformInfoBean>?): List<UniversalPlatform>? {
        if (platformInfo == null || platformInfo.isEmpty()) return null

        val result = ArrayList<UniversalPlatform>(platformInfo.size)
        for (bean in platformInfo) {
            val platform = UniversalPlatform()
            // Birthday entries carry no order. platValue becomes code, the value later sent to
            // receiveGiftWithCode, and platKey becomes value.
            platform.code = bean.platValue
            platform.value = bean.platKey
            result.add(platform)
        }
        return result
    }
}
