/*
 * One-shot UI effects that BirthdayBonusViewModel sends to the screen: bonus data to render or a
 * reason it can't be claimed, claim and birthday-update results, and the two deposit navigation
 * targets.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse

sealed class BirthdayBonusEffect {
    data class RenderBonusAndPlats(
        val birthday: String,
        val money: String,
        val list: List<BirthdayMoneyResponse.PlatformInfoBean>
    ) : BirthdayBonusEffect()

    /**
     * amount and buttonText may be null; the view model fills buttonText only when msg names a
     * claim window.
     */
    data class CantBirthdayBonus(
        val birthday: String,
        val msg: String,
        val amount: String?,
        val buttonText: String?
    ) : BirthdayBonusEffect()

    data class OnGetSuccess(val plat: String) : BirthdayBonusEffect()
    data class UpdateUserInfoSuccess(val birthday: String) : BirthdayBonusEffect()

    data object NavigateDeposit : BirthdayBonusEffect()

    data class OpenDepositUrl(val openType: String, val url: String) : BirthdayBonusEffect()
}
