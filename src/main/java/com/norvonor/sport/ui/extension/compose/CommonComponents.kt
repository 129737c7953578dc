/*
 * Compose pieces: a placeholder screen that puts a Lottie animation above two centered captions,
 * the Lottie view it uses, and an icon that animates its rotation between zero and a given angle.
 * ComingSoon calls LottieLoadingView. RotateIcon stands alone and takes its tint from the current
 * content color and alpha.
 */
package com.norvonor.sport.ui.extension.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norvonor.sport.theme.typography

/**
 * Shows a coming soon preview
 */
@Composable
fun ComingSoon() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation sits at the top, and the two captions follow below it.
        LottieLoadingView()

        Text(
            text = "Coming Soon",
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography.bodyLarge
        )


        Text(
            text = "work in progress",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography.bodySmall
        )

    }

}


/**
 * A loading preview
 */
@Composable
fun LottieLoadingView() {
    // Loads the composition from the app's assets; it stays null until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("skeleton.json")
    )
    // With default arguments this plays the composition once, moving progress from 0 to 1.
    val progress by animateLottieCompositionAsState(
        composition
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
    )

}


/**
 * It reverses or rotates an icon.
 * param isExpanded It takes a signal
 * param angle It takes the rotation used while not expanded
 * param duration It takes the animation duration in milliseconds
 * param modifier It takes a modifier to change or listen event on Icon
 */
@Composable
fun RotateIcon(
    isExpanded: Boolean,
    asset: ImageVector,
    angle: Float,
    duration: Int,
    modifier: Modifier = Modifier
) {
    // Combines the current content color with the current content alpha.
    val iconTint = LocalContentColor.current.copy(
        alpha = LocalContentAlpha.current
    )
    // This local angle hides the parameter. When expanded the target is 0, otherwise it is the
    // given angle, so 180 turns the icon upside down when collapsed.
    val angle: Float by animateFloatAsState(
        targetValue = if (isExpanded) {
            0f
        } else {
            angle
        }, animationSpec = tween(
            durationMillis = duration,
        )
    )
    Icon(
        asset,
        contentDescription = null,
        modifier = modifier
            .padding(2.dp)
            .size(20.dp)
            .graphicsLayer(rotationZ = angle),
        tint = iconTint
    )
}
