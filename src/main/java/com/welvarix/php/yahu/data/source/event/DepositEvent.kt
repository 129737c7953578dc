package com.welvarix.php.yahu.data.source.event

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel

/**
 * A deposit channel chosen in the channel switch dialog: [type] names the page that asked
 * ("deposit_third"), [index] is the channel's row in the list.
 */
data class DepositEvent(val channel: DepositChannelModel, val type: String?, val index: Int) : BaseProguard
