/*
 * Each time the view resumes, waits five seconds, then resumes the tagged poller if it is still
 * paused.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay

suspend fun MatchListFragment.pauseAndDelayResume(tag: String) {
    // This suspends until the view is destroyed, and leaving RESUMED cancels a pending wait.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        delay(5 * 1000)
        if (pollingHandler.isPaused(this@pauseAndDelayResume, tag)) {
            pollingHandler.resume(this@pauseAndDelayResume, tag)
        }
    }
}
