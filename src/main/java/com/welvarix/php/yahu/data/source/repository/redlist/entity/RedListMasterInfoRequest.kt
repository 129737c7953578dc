/*
 * Carries a name plus page size and page number, all required strings without defaults.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class RedListMasterInfoRequest(
    val name: String,
    val pageSize: String,
    val pageNum: String
): BaseProguard
