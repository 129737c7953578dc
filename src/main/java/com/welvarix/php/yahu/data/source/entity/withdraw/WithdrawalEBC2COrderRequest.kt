/*
 * Wraps the one merchant order ID the request sends; it cannot be null.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class WithdrawalEBC2COrderRequest(
        val merchantOrderId: String            // 商家订单ID
) : BaseProguard
