/*
 * Carries a user's balance, tagged with a platform identifier; balance defaults to 0.0 and
 * fromNetwork to true.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

import java.io.Serializable

data class UserBalanceUiModel(
    val balance: Double = 0.0,
    override var platformIdentifier: PlatformIdentifier,
    override var fromNetwork: Boolean = true,
) : Serializable, BaseUiModel
