/*
 * Turns fetchAllMenu into a plain suspend call that returns the category list and reports failures
 * through onError.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException

import kotlinx.coroutines.flow.first

suspend fun OBApiRepository.fetchAllMenuFlow(
    allMenu: String,
    onError: (SdkException) -> Unit
): List<SportCategoryResponse> {
    // first() suspends until fetchOBHttpResult emits once, and throws if the flow ends without
    // emitting anything.
    return fetchOBHttpResult(
        fetchFunction = {
            fetchAllMenu(allMenu)
        },
        onStart = {},
        onComplete = {},
        onError = onError
    ).first()
}
