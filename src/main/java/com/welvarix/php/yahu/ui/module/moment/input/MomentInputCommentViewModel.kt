/*
 * Turns shared moment events into one-shot effects for the comment input screen: while the view
 * model lives, it listens to the shared event stream and forwards each follower selection as an
 * effect to render the selected fans.
 */
package com.welvarix.php.yahu.ui.module.moment.input

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MomentInputCommentViewModel @Inject constructor(
    private val momentSharedEvents: MomentSharedEvents
) : AppViewModel() {
    /**
     * The buffered channel keeps effects until the screen collects them, and receiveAsFlow gives
     * each effect to only one collector. The send call suspends once the buffer is full.
     */
    private val effectsChannel =
        Channel<MomentInputCommentEffect>(Channel.BUFFERED)
    val effects: Flow<MomentInputCommentEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            momentSharedEvents.eventFlow.collect { event ->
                if (event is MomentSharedEvents.Event.FollowerSelected) {
                    effectsChannel.send(MomentInputCommentEffect.RenderSelectedFans(event.model))
                }
            }
        }
    }
}
