/*
 * Shows a toast for each favourite add or remove message, falling back to a failure string
 * resource when the message is null.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.app
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for favourite toast messages
 */
internal object FavouriteToastCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        toast(value ?: app.getString(R.string.text_add_or_remove_favourite_failed))
    }
}
