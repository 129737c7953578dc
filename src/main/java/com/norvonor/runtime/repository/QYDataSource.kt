package com.norvonor.runtime.repository

import com.norvonor.runtime.components.network.entity.response.MomentPermissionResponse
import kotlinx.coroutines.flow.Flow

/**
 * The runtime's own server calls, as [QYApiRepository] makes them.
 */
interface QYDataSource {
    suspend fun checkMomentPermission(amount: String): Flow<MomentPermissionResponse?>

    suspend fun getDepositAmount(startTime: String): String
}
