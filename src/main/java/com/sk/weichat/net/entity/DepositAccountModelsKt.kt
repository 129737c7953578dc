/*
 * Maps short product keys to display codes and icon drawables, and turns a key into a product or
 * an icon.
 */
@file:JvmName("DepositAccountModelsKt")

package com.sk.weichat.net.entity

import com.bradetix.mtchat.R

val depositProductMap = mapOf(
    "qy" to "QY", "at" to "QM", "e68" to "LW", "l8" to "TH",
    "tq" to "TQ", "ued" to "UED", "sportOne" to "TQ", "rb" to "RB88"
)

val depositProductIcons = mapOf(
    "qy" to R.drawable.fy_icon_product_qy, "at" to R.drawable.fy_icon_product_qm,
    "e68" to R.drawable.fy_icon_product_lw, "l8" to R.drawable.fy_icon_product_th,
    "tq" to R.drawable.fy_icon_product_tq, "ued" to R.drawable.fy_icon_product_ued,
    "sportOne" to R.drawable.fy_icon_product_tq, "rb" to R.drawable.fy_icon_product_rb
)

/**
 * An unknown key gives null; for example, "sportOne" yields RecommendDepositProduct("sportOne",
 * "TQ").
 */
fun String.toDepositProduct(): RecommendDepositProduct? =
    depositProductMap[this]?.let { RecommendDepositProduct(this, it) }

/**
 * An unknown key falls back to the qy icon, so some drawable is always returned.
 */
fun String.toDepositProductIcon(): Int =
    depositProductIcons[this] ?: R.drawable.fy_icon_product_qy
