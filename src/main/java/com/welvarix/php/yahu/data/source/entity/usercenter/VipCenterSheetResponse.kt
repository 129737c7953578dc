/*
 * VIP-center response with eight non-nullable CommonSheetData lists, one per category such as
 * gameTurnover or freeChips, whose entries may nest further rows.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

class VipCenterSheetResponse(
    val gameTurnover: List<CommonSheetData>,
    val depositDiscount: List<CommonSheetData>,
    val recuseFound: List<CommonSheetData>,
    val inviteFound: List<CommonSheetData>,
    val promotionFund: List<CommonSheetData>,
    val birthdayFund: List<CommonSheetData>,
    val freeChips: List<CommonSheetData>,
    val shopDiscount: List<CommonSheetData>
) : BaseProguard {
}
