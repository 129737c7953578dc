/*
 * A past deposit account record; only uaccountname is publicly readable.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class DepositHistoryNameResponse(
    private val depositId: String?,
    val uaccountname:String?,
    private val ubankno:String?
)
