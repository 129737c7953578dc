/*
 * Publishes a toUiModel overload for a non-null list under the HandicapResponseKT class name. It
 * forwards the list and the request to the nullable-receiver implementation.
 */
@file:JvmName("HandicapResponseKT")

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis

fun List<HandicapResponse>.toUiModel(handicap: NanoDataSourcesRequest.DataAnalysisRequest.Handicap): DataAnalysis = HandicapResponseKT__HandicapResponseKt.toUiModel(this, handicap)
