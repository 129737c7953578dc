/*
 * Request object holding a single required, non-null merchantOrderId string.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

class CancelDepositOrderRequest (
    val merchantOrderId : String
)
