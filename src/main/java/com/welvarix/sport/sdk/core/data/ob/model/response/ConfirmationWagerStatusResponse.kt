/*
 * Carries the server's reply on a wager confirmation, including any odds changes, and maps its
 * status code and a given refuse code to a display message; it and OddsChange are Serializable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import java.io.Serializable

data class ConfirmationWagerStatusResponse(
    val betNo: String,                              // 单号，非空校验
    val betTime: String?,
    val currentEvent: String,                       // 非空校验
    val handleTime: String?,                        // 处理时间，可空
    val infoCode: Int?,
    val infoMsg: String?,                           // 说明，可空
    val infoStatus: String?,
    val isOddsChange: Boolean,                      // 是否有赔率变化（Boolean类型）
    val newMaxWinAmount: Double,
    val newProcessOrder: Int?,
    val noSettleOrderSum: Int?,
    val oddsChangeList: List<OddsChange>,            // 赔率变化列表，非空校验
    val operationUserId: Any?,
    val orderNo: String,                            // 订单号，非空校验
    val reTryCount: Int?,
    val refuseCode: String?,                       // 拒绝码
    val status: Int,                                // 确认单状态码
    val tryNewProcessBet: Int?,
    val userId: String                               // 用户ID，非空校验
) : Serializable {

    /**
     * One entry of oddsChangeList; only requestedOdds may be null.
     */
    data class OddsChange(
        val betNo: String,                           // 非空校验
        val playOptionsId: String,                   // 非空校验
        val requestedOdds: String?,                  // 请求赔率，可空
        val usedOdds: String                         // 使用赔率，非空校验
    ) : Serializable

    /**
     * Uses the refuseCode argument, which shadows the property of the same name, so callers must
     * pass the code explicitly.
     */
    fun getErrorMessage(refuseCode: String?): String {
        return when (status) {
            3 -> {
                "待确认"
            }
            0 -> {
                "已确认"
            }
            2 -> {
                // isEmpty counts both null and "" as no code; code "R7" appends "[R7]" to the
                // refusal text.
                if (TextUtils.isEmpty(refuseCode)) {
                    "已拒绝，投注失败"
                } else {
                    "已拒绝，投注失败[${refuseCode}]"
                }
            }
            1 -> {
                "已处理"
            }
            // With a code, status 4 gives the same text as status 2.
            4 -> {
                if (TextUtils.isEmpty(refuseCode)) {
                    "投注失败"
                } else {
                    "已拒绝，投注失败[${refuseCode}]"
                }
            }
            else -> {
                // 其他情况：获取错误信息
                if (TextUtils.isEmpty(refuseCode)) {
                    "所选盘口已失效，请重新选择！"
                } else {
                    // Reached for any status outside 0 to 4 when a code is present; the text comes
                    // from the lookup in SdkExceptionFactory.OB.
                    val errorMessage = SdkExceptionFactory.OB.getErrorMessage(refuseCode)
                    // A message already holding a bracket follows the reject-code label; otherwise
                    // code "X1" with message "abc" gives "[X1]abc".
                    if (errorMessage.contains("["))
                        "无法生成有效注单，拒单编码${errorMessage}"
                    else
                        "[${refuseCode}]${errorMessage}"
                }
            }
        }
    }
}
