/*
 * One-shot events that ExperienceMainViewModel hands to ExperienceMainFragment: the balance to
 * show, which profile items are set, a request to close, and the claim check's outcome.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info

/**
 * 自助红利优惠  体验金领取
 */
sealed class ExperienceMainEffect {
    data class ShowBalance(val balance: String) : ExperienceMainEffect()       //显示体验金额
    /**
     * The fields are read in this order here, while CompleteUserInfoDialog.newInstance takes them
     * as phone, real name, bank card.
     */
    data class IsCompleteInfo(
        val hasSetBankCard: Boolean,
        val hasSetRelName: Boolean,
        val hasSetPhone: Boolean
    ) :
        ExperienceMainEffect()     //是否完善资料
    object ToFinish : ExperienceMainEffect()                                              //返回
    //领取体验金
    object CheckClaimSuccess : ExperienceMainEffect()
    /**
     * msg is forwarded unchanged to the failure page under the "msg" extra.
     */
    data class CheckClaimFail(val msg: String) : ExperienceMainEffect()
}
