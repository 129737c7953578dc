/*
 * Bundles one page of MatchPreferred items with three paging flags: isFirstPage, hasMoreData and
 * resetNextPage.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.event

import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferred

data class EventSelectionListResult(
    val items: List<MatchPreferred>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val resetNextPage: Boolean
)
