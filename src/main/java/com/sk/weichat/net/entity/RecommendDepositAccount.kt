package com.sk.weichat.net.entity

//静态推荐充值号
data class RecommendDepositAccount(
    val account: String,
    val nickname: String,
    val productName: String,   //虚拟币名称
    val userId: String,
    val messageId: String?,
    var cardName:String="充值号名片"
)
