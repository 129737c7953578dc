package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks

/**
 * The supported banks, as BankCardInfoMapper lays them out for the list (one page, no paging).
 */
data class SupportBanksListResult(
    val list: List<Any>?,
)
