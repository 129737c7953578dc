/*
 * Serializable deposit account card data; cardName defaults to 充值号名片 when not given.
 */
package com.sk.weichat.bean.message

import java.io.Serializable

data class DepositAccountCardModel(
    val account: String,
    val nickname: String,
    val productName: String,
    var cardName: String = "充值号名片",
    val userId: String
) : Serializable
