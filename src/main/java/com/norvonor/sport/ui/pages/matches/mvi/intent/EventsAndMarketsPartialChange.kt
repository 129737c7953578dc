/*
 * Lets each load outcome fold itself into the previous LoadingState.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.runtime.mvi.state.LoadingState

/**
 * 可以转为部分更新
 */
interface EventsAndMarketsPartialChange {
    fun reduce(oldState: LoadingState): LoadingState
}
