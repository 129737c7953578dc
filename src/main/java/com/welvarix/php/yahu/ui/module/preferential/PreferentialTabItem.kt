/*
 * Holds one tab's id and title, built from a response bean by create, which takes the id from
 * resolveItemNo and turns a null value into an empty string.
 */
package com.welvarix.php.yahu.ui.module.preferential

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitResponse

/**
 * 优惠 tab 项数据。
 * - [itemNo]：接口返回的 itemNo。
 * - [value]：tab 文案。
 */
data class PreferentialTabItem(val itemNo: String, val value: String) {
    companion object {
        fun create(bean: PreferentialTabInitResponse.TypeDataBean): PreferentialTabItem {
            return PreferentialTabItem(
                itemNo = bean.resolveItemNo(),
                value = bean.value ?: ""
            )
        }
    }
}
