package com.welvarix.php.yahu.ui.common.antifraud

/**
 * Popup state shared by every owner; non-Idle states carry their owner so only that owner's
 * consume clears them.
 */
sealed class AntiFraudPopupState {

    /** 初始稳定态；也是消费 Ready 或 NotNeeded 后回到的稳定态。 */
    data object Idle : AntiFraudPopupState()

    /**
     * 本轮拉取已完成，但没有可展示的弹窗（needShow == false、图片为空、
     * 接口失败、超时或图片预载失败）。
     */
    data class NotNeeded(
        val owner: String
    ) : AntiFraudPopupState()

    /**
     * 同时满足：needShow == true、images 非空、全部图片在 5 秒预算内预加载完成，
     * 且本轮未被取消。
     */
    data class Ready(
        val images: ArrayList<String>,
        val scene: String,
        val owner: String
    ) : AntiFraudPopupState()
}
