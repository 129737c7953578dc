package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

/** 单个平台余额的刷新结果，按 position 定位列表项。 */
internal data class PlatBalanceUpdate(val balance: String?, val position: Int, val platCode: String, val error: String?)
