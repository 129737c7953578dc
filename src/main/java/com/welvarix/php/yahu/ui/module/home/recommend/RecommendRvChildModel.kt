/*
 * Holds one recommend row: modelType picks its layout, and HomeRecommendSubRvAdapter reads only
 * icon, title and remark.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

data class RecommendRvChildModel(
    val modelType: Int,
    val platType: String? = null,
    var title: String? = null,
    var remark: String? = null,
    var platName: String? = null,
    var platCode: String? = null,
    var icon: String? = null,
    var openUrl: String? = null,
    var transferCode: String? = null
)
