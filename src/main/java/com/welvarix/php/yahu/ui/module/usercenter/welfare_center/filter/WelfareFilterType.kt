package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter

/**
 * The welfare kinds the welfare centre's filter dialog offers, in the order it lists them.
 */
enum class WelfareFilterType(val displayName: String) {
    ALL("全部"),
    RED_PACKET_COUPON("红包券"),
    DEPOSIT_COUPON("存款券"),
    RESCUE_FUND("救援金"),
    BIRTHDAY_MONEY("生日礼金"),
    FREE_CHIPS("免费筹码"),
    SELF_DEPOSIT("自助存款"),
    SELF_REBATE("自助返水"),
    BONUS_TASK("任务彩金");

    companion object {
        fun all(): List<WelfareFilterType> = entries
    }
}
