/*
 * Defines the accepted product identifier strings; `isValid` checks the string value (for example
 * "JXF" for `JX`), not the constant's name.
 */
package com.mt.tracking

/**
 * 产品标识常量。
 */
object Product {
    const val QY = "QY"

    const val QM = "QM"

    const val FY = "FY"

    const val UED = "UED"

    const val JX = "JXF"

    const val TQ = "TQ"

    const val RB = "RB"

    const val LW = "LW"

    const val TH = "TH"

    const val SPORT = "SPORT"

    /** 产品标识合法性校验，非法返回 false */
    internal fun isValid(value: String): Boolean =
        value in setOf(QY, QM, FY, UED, JX, TQ, RB, LW, TH, SPORT)
}
