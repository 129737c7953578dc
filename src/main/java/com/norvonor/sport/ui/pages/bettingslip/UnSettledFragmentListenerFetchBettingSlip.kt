/*
 * A suspend callback that has the given fragment fetch its betting slip with the flag set to true.
 */
package com.norvonor.sport.ui.pages.bettingslip

import kotlinx.coroutines.CoroutineScope

class UnSettledFragmentListenerFetchBettingSlip(private val fragment: UnSettledFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchBettingSlip(true)
    }
}
