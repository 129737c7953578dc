package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse

/**
 * Description :自助优惠领取免费筹码界面的响应状态
 */
sealed class FreeChipsEffect {

    /**
     * 展示奖金，以及领取的平台
     * */
    data class RenderBonusAndPlats(
        val balance: String, val list: List<VipGiftResponse.PlatformBean>
    ) : FreeChipsEffect()

    /**
     * 展示可以领取的界面
     * */
    data class RenderNoClaimView(val message: String, val btnTxt: String) : FreeChipsEffect()

    /**
     * 领取成功
     * */
    data class GetFreeChipsSuccess(val plat: String) : FreeChipsEffect()

    /**
     * 领取彩金,有入款操作的提示
     * */
    data class ShowRecharge(val message: String) : FreeChipsEffect()

    /**
     * 跳入charge入款界面
     * */
    data object NavigateDeposit : FreeChipsEffect()

    /**
     * 打开入款页面
     */
    data class OpenDepositUrl(val openType: String, val url: String) : FreeChipsEffect()
}
