/*
 * Carries a member's deposit amount, which may be null, and prints itself as JSON through
 * GsonUtils.
 */
package com.norvonor.runtime.components.network.entity.response

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

/**
 * 会员存款
 *
 * 描述: 会员存款
 */
class UserDepositResponse(val depositAmount: String?) : IKeepInProguard {
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
