/*
 * Serializable deposit link content: title, subtitle, text and product, all non-null strings.
 */
package com.sk.weichat.bean.message

import java.io.Serializable

data class DepositLinkModel(
    val title: String,
    val subTitle: String,
    val text: String,
    val product: String
) : Serializable
