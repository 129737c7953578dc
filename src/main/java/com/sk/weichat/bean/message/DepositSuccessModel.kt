/*
 * Serializable deposit success details: account, amount, business id, three labels and a title,
 * all non-null strings.
 */
package com.sk.weichat.bean.message

import java.io.Serializable

data class DepositSuccessModel(
    val account: String,
    val amount: String,
    val businessId: String,
    val label1: String,
    val label2: String,
    val label3: String,
    val title: String
) : Serializable
