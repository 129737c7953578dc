/*
 * Draws the same three-button expanding cluster as the events control, but the two platform
 * buttons request a third-party authorization code instead of navigating. One remembered Boolean
 * feeds every animateFloatAsState, so toggling it moves the BTI button right, the FB button left
 * and up, and the main button up, while all shadows deepen. The centre button only toggles. Each
 * platform button first flips the same state, then calls
 * HomeViewModel.fetchThirdPartyAuthorizationCode with its PlatformIdentifier. Its click lambdas
 * are remembered per view model instance.
 */
package com.norvonor.sport.ui.apis

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norvonor.sport.theme.AccentColor
import com.norvonor.sport.ui.pages.home.HomeViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

@Composable
fun ThirdPartyAuthorizationCodeApi(modifier: Modifier) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the fetch
    // reaches the HomeViewModel that other composables under that owner also get.
    val viewModel: HomeViewModel = viewModel()
    // A MutableState object, not just its value, is shared with the click handlers below so that
    // they can write to it directly.
    val expansionState = remember { mutableStateOf(false) }
    val isExpanded = { expansionState.value }
    val setExpanded = { expanded: Boolean -> expansionState.value = expanded }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // BTI button animation
        val btiElevation by animateFloatAsState(targetValue = if (isExpanded()) 30f else 5f)
        // Fed to translationX: when expanded, the BTI button shifts 360 px to the right rather
        // than rotating.
        val btiButtonRotation by animateFloatAsState(targetValue = if (isExpanded()) 360f else 0f)

        // Remembered with viewModel as key, so one lambda is reused across recompositions and
        // rebuilt only if a different view model comes back. It captures the remembered
        // expansionState, so it writes to the live state.
        Button(
            onClick = remember(viewModel) { { fetchBtiAuthorizationCode(viewModel, expansionState) } },
            modifier = Modifier
                .padding(8.dp)
                .size(115.dp, 70.dp)
                .graphicsLayer(
                    translationX = btiButtonRotation,
                    translationY = 0f,
                    shadowElevation = btiElevation
                ),
            colors = ButtonDefaults.textButtonColors(
                contentColor = AccentColor
            ),
            content = { Text(text = "BTI") }
        )

        // FB button animation
        val fbElevation by animateFloatAsState(targetValue = if (isExpanded()) 30f else 10f)
        val fbButtonRotation by animateFloatAsState(targetValue = if (isExpanded()) -360f else 0f)
        // When collapsed, FB rests 20 px below BTI; when expanded, it rejoins the centre line.
        val fbButtonOffsetY by animateFloatAsState(targetValue = if (isExpanded()) 0f else 20f)

        Button(
            onClick = remember(viewModel) { { fetchFbAuthorizationCode(viewModel, expansionState) } },
            modifier = Modifier
                .padding(8.dp)
                .size(115.dp, 70.dp)
                .graphicsLayer(
                    translationX = fbButtonRotation,
                    translationY = fbButtonOffsetY,
                    shadowElevation = fbElevation
                ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AccentColor,
                contentColor = MaterialTheme.colors.primary
            ),
            content = { Text(text = "FB") }
        )

        // Main button animation
        val mainElevation by animateFloatAsState(targetValue = if (isExpanded()) 30f else 5f)
        // A collapsed offset of 40 px places the main button 20 px under FB; when expanded, all
        // three share the centre line.
        val mainButtonOffsetY by animateFloatAsState(targetValue = if (isExpanded()) 0f else 40f)

        // Main button
        TextButton(
            onClick = { setExpanded(!isExpanded()) },
            modifier = Modifier
                .align(Alignment.Center)
                .size(115.dp, 70.dp)
                .graphicsLayer(
                    translationY = mainButtonOffsetY,
                    shadowElevation = mainElevation
                ),
            content = { Text(text = "Authorization Code") }
        )
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Reached only from the BTI button while it is shown.
 */
private fun fetchBtiAuthorizationCode(viewModel: HomeViewModel, expansionState: MutableState<Boolean>) {
    // A flip rather than a set, so pressing it in the expanded layout collapses the cluster; the
    // flip happens before the fetch is requested.
    expansionState.value = !expansionState.value
    // The second argument is false for both platforms.
    viewModel.fetchThirdPartyAuthorizationCode(PlatformIdentifier.BTI, false)
}

/**
 * Identical to the BTI handler apart from the platform identifier.
 */
private fun fetchFbAuthorizationCode(viewModel: HomeViewModel, expansionState: MutableState<Boolean>) {
    expansionState.value = !expansionState.value
    viewModel.fetchThirdPartyAuthorizationCode(PlatformIdentifier.FB, false)
}
