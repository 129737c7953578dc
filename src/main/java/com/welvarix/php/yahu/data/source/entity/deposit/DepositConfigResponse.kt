/*
 * A deposit configuration entry whose value switches an SDK web page on or off.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class DepositConfigResponse(
    private val id: String?,
    private val category: String?,
    private val code: String?,
    val value: String,
    private val description: String?,
    private val isLocalOpen: Boolean
) {
    //sdk网页开关：webview（打开）/其他（关闭）
    fun isLocalOpen(): Boolean {
        "webview".apply {
            // This is an exact, case-sensitive match, so any other value means off.
            return this == value
        }
    }
}
