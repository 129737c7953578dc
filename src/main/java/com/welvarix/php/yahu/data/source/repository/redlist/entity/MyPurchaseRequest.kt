/*
 * Groups a match type, page number and page size; all three are required and non-null.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MyPurchaseRequest(
    val matchType: String,
    val pageNum: Int,
    val pageSize: Int
): BaseProguard
