/*
 * A suspend callback that has the given fragment fetch its betting slip with fetchBettingSlip's
 * default arguments.
 */
package com.norvonor.sport.ui.pages.bettingslip

import kotlinx.coroutines.CoroutineScope

class UnSettledFragmentListenerFetchDefaults(private val fragment: UnSettledFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchBettingSlip()
    }
}
