/*
 * Pairs a title with a list of MomentTaskBean entries that may be null.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean

data class MomentTaskTypeModel(
    val title: String,
    val models: List<MomentTaskBean>?)
