package com.welvarix.php.yahu.data.source.entity.homepage

/**
 * Only status 1 is active; the default 0 counts as inactive.
 */
data class SponsorImageBean(
    val id: Int = 0,
    val imageUrl: String? = null, // 图片URL
    val jumpUrl: String? = null, // 跳转URL
    val sort: Int = 0, // 排序 1-100
    val status: Int = 0, // 状态 1:开启 2:关闭
    val title: String? = null // 描述
) {


    /**
     * 工具方法：判断是否启用
     */
    fun isActive(): Boolean = status == 1
}
