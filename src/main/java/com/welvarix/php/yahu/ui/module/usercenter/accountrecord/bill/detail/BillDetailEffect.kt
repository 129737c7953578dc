/*
 * One-shot UI events sent from BillDetailViewModel to its screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

sealed class BillDetailEffect {
    data class OpenOnlineService(val openType: String, val url: String) : BillDetailEffect()
}
