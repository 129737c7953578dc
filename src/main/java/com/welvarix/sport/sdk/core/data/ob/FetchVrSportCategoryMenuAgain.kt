/*
 * Repeats fetchVrSportCategoryMenu exactly, with the same URL, tag and Gson service, as a separate
 * entry point.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import retrofit2.Response

suspend fun OBApiRepository.fetchVrSportCategoryMenuAgain(): Response<OBHttpResult<List<SportMenu>>> =
    apiGsonConverterService.fetchVRSportCategoryMenu(
        url = "${obBaseUrl("vr.listing")}yewu11/v1/w/virtual/menus?device=V1_H5&rdm=${timestampMillis()}",
        tag = RequestTag(platform = "OB", name = "vr.listing")
    )
