/*
 * Passes plan purchases and master follow changes between screens as hot flows with no replay.
 * Each emitter uses tryEmit with one extra buffer slot and ignores its result. So an event sent
 * while nothing collects is dropped, and so is one that finds the slot full.
 */
package com.welvarix.php.yahu.ui.module.redlist

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared red list event streams.
 */
class RedListSharedEvents {
    data class BoughtPlanSuccess(
        val planId: String? = null
    )

    data class MasterFollowChanged(
        val id: Int,
        val isFollow: Boolean,
        val model: RedListMasterInfo
    )

    private val boughtPlanEvents = MutableSharedFlow<BoughtPlanSuccess>(extraBufferCapacity = 1)
    val boughtPlanFlow = boughtPlanEvents.asSharedFlow()

    private val masterFollowEvents = MutableSharedFlow<MasterFollowChanged>(extraBufferCapacity = 1)
    val masterFollowFlow = masterFollowEvents.asSharedFlow()

    fun emitBoughtPlan(planId: String?) {
        boughtPlanEvents.tryEmit(BoughtPlanSuccess(planId))
    }

    fun emitMasterFollow(id: Int, isFollow: Boolean, model: RedListMasterInfo) {
        masterFollowEvents.tryEmit(MasterFollowChanged(id, isFollow, model))
    }
}
