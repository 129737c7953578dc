package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

/**
 * 洗码页面一次性副作用。
 */
sealed class XiMaEffect {
    /** 一键领取结果，[isSucceed] 指示是否成功。 */
    data class OneKeyResult(val isSucceed: Boolean, val msg: String) : XiMaEffect()
}
