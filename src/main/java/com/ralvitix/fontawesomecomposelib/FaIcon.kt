package com.ralvitix.fontawesomecomposelib

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A composable function that displays a FontAwesome icon.
 *
 * @param faIcon The FontAwesome icon type to display.
 * @param modifier Optional modifier for the icon.
 * @param size The size of the icon in Dp. Default is 24.dp.
 * @param tint The color of the icon. Default is Color.Unspecified.
 */
@Composable
fun FaIcon(
    faIcon: FaIconType,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tint: Color = Color.Unspecified,
) {
    BasicText(
        text = faIcon.codePoint.toHexString(),
        modifier = modifier,
        style = TextStyle(
            color = tint,
            fontSize = scaledFontSize(
                size,
                LocalConfiguration.current.fontScale
            ),
            fontFamily = fontFamilyFor(
                faIcon
            ),
        )
    )
}

/**
 * Calculates the scaled font size based on the provided size in Dp and the font scale.
 *
 * @param sizeInDp The size of the icon in Dp.
 * @param scaleFactor The font scale factor.
 */
fun scaledFontSize(
    sizeInDp: Dp,
    scaleFactor: Float,
) = ((sizeInDp - 3.dp) / scaleFactor).value.sp

/**
 * Extension function to convert an integer code point to a single-character string.
 */
fun Int.toHexString(): String {
    return this.toChar().toString()
}

/**
 * Returns the appropriate FontFamily based on the FaIconType.
 *
 * @param faIconType The FontAwesome icon type.
 */
fun fontFamilyFor(faIconType: FaIconType) = when (faIconType) {
    is FaIconType.BrandIcon -> FontFamily(Font(R.font.fa_brands_400))
    is FaIconType.SolidIcon -> FontFamily(Font(R.font.fa_solid_900))
    is FaIconType.RegularIcon -> FontFamily(Font(R.font.fa_regular_400))
}
