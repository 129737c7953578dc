/*
 * Request payload holding a single nullable start time string.
 */
package com.norvonor.runtime.components.network.entity.request

import com.welvarix.sport.sdk.core.common.IKeepInProguard

data class UserDepositRequest(
    val startTime: String?
): IKeepInProguard
