/*
 * Waits five seconds once, then calls resumePolling for the tag if it is still paused.
 */
package com.norvonor.sport.ui.pages.matches

import kotlinx.coroutines.delay

suspend fun MatchListFragment.pauseAndDelayResumePolling(tag: String) {
    delay(5 * 1000)
    if (pollingHandler.isPaused(this@pauseAndDelayResumePolling, tag)) {
        resumePolling(tag)
    }
}
