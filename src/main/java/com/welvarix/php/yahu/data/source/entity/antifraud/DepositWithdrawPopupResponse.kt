/*
 * All three fields default to null, so an absent needShow stays null, not false.
 */
package com.welvarix.php.yahu.data.source.entity.antifraud

data class DepositWithdrawPopupResponse(
    /** 是否显示弹窗 */
    val needShow: Boolean? = null,
    /** 配置 ID */
    val configId: Int? = null,
    /** 弹窗图片列表 */
    val images: List<String>? = null,
)
