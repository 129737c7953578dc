/*
 * Summarises an upload response with a result code and total, failed and successful item counts.
 */
package com.sk.weichat.net.entity

import java.io.Serializable

data class UploadResult(
    val resultCode: Int,
    val data: UploadResultData?,
    val total: Int,
    val failure: Int,
    val success: Int,
    val time: Int
) : Serializable{
    /**
     * True whenever success differs from total; for example, total 3 and success 2 returns true.
     */
    fun isNotAllUploadSuccess(): Boolean {
        return success != total
    }

    /**
     * Only a resultCode of 1 counts as success.
     */
    fun isSuccessful(): Boolean {
        return resultCode == 1
    }
}
