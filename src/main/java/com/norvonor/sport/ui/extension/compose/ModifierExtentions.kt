/*
 * Modifier extensions that paint a gradient rectangle behind the content, building the brush from
 * the given colors and the size found while drawing.
 */
package com.norvonor.sport.ui.extension.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * It creates and draw gradient
 */
fun Modifier.gradientBackground(
    colors: List<Color>,
    brushProvider: (List<Color>, Size) -> Brush
): Modifier = composed {
    // Starts as Unspecified. The first draw stores the real size, and that state change rebuilds
    // the brush at the correct size.
    var size by remember { mutableStateOf(Size.Unspecified) }
    // Keyed on colors and size, so the brush is rebuilt only when one of them changes.
    val brush: Brush = remember(colors, size) {
        brushProvider(colors, size)
    }
    drawWithContent {
        size = this.size
        // The rectangle is drawn before the content so it sits behind it.
        drawRect(brush)
        drawContent()
    }
}


/**
 * Draw horizontal gradient
 */
fun Modifier.horizontalGradientBackground(colors: List<Color>) =
    this.gradientBackground(colors) { gradientColors, size ->
        horizontalGradientBrush(gradientColors, size)
    }

/**
 * Create Brush for Horizontal gradient
 */
fun horizontalGradientBrush(
    gradientColors: List<Color>,
    size: Size
) = Brush.horizontalGradient(
    colors = gradientColors,
    startX = .0f,
    endX = size.width
)
