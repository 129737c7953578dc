/*
 * Keeps the LatestOddsUiModel name usable as another name for BaseUiModel.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

@Deprecated("")
typealias LatestOddsUiModel = BaseUiModel
