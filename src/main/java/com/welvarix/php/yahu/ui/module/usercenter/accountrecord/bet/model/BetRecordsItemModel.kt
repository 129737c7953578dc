/*
 * Mutable holder for one bet record entry; every field defaults to null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.model

class BetRecordsItemModel(
    var icon: String? = null,
    var title: String? = null,
    var count: Int? = null,
    var betBalance: String? = null
)
