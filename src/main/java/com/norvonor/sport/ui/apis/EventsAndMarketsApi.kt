/*
 * Draws three stacked buttons that one remembered Boolean expands and collapses, and sends the two
 * platform buttons to one matches page. Each animateFloatAsState reads that Boolean, so a toggle
 * retargets every offset and shadow together. Only the centre button flips the state. OB and FB
 * clicks call openObMatches or openFbMatches, which pass their platform to DataManager and then
 * navigate. When collapsed, the buttons overlap in the Box, and the main button, declared last, is
 * drawn on top.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.theme.AccentColor
import com.norvonor.sport.ui.pages.home.HomeViewModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

@Composable
fun EventsAndMarketsApi(modifier: Modifier) {
    val viewModel: HomeViewModel = viewModel()
    // Kept across recompositions but not after leaving composition, so the cluster starts
    // collapsed each time it is shown again.
    val expansionState = remember { mutableStateOf(false) }
    // Reading the state through this lambda inside the animation targets still subscribes this
    // composable, so a toggle recomposes it and restarts every animation.
    val isExpanded = { expansionState.value }
    val setExpanded = { expanded: Boolean -> expansionState.value = expanded }

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // OB button animation
        val obElevation by animateFloatAsState(targetValue = if (isExpanded()) 30f else 5f)
        // Despite its name, this value drives translationX: expanding slides the OB button 360 px
        // to the right instead of turning it.
        val obButtonRotation by animateFloatAsState(targetValue = if (isExpanded()) 360f else 0f)

        // A function reference with no state write, so pressing OB navigates without collapsing
        // the cluster.
        Button(
            onClick = ::openObMatches,
            modifier = Modifier
                .padding(8.dp)
                .size(115.dp, 70.dp)
                .graphicsLayer(
                    translationX = obButtonRotation,
                    translationY = 0f,
                    shadowElevation = obElevation
                ),
            colors = ButtonDefaults.textButtonColors(
                contentColor = AccentColor
            ),
            content = { Text(text = "OB") }
        )

        // FB button animation
        val fbElevation by animateFloatAsState(targetValue = if (isExpanded()) 30f else 10f)
        // The negative target mirrors OB: when expanded, FB sits 360 px to the left.
        val fbButtonRotation by animateFloatAsState(targetValue = if (isExpanded()) -360f else 0f)
        // When collapsed, FB rests 20 px below OB; when expanded, it returns to the shared centre
        // line.
        val fbButtonOffsetY by animateFloatAsState(targetValue = if (isExpanded()) 0f else 20f)

        Button(
            onClick = ::openFbMatches,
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
        // When collapsed, 40 px puts the main button a further 20 px below FB, giving the stepped
        // stack; expanded, all three share the same vertical centre.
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
            content = { Text(text = "Events & Markets") }
        )
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * The two openers differ only in the PlatformIdentifier, and the DataManager call is made before
 * navigation starts.
 */
fun openObMatches() {
    DataManager.getMarketTypeId(PlatformIdentifier.OB)
    // The route string is the same for both platforms and carries no platform argument.
    QYApp.getInstance().appRouter.build("/matches_page/main").navigation()
}

fun openFbMatches() {
    DataManager.getMarketTypeId(PlatformIdentifier.FB)
    QYApp.getInstance().appRouter.build("/matches_page/main").navigation()
}
