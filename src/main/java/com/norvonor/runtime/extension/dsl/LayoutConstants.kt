/*
 * Top-level named values for the layout DSL, so callers can write readable names instead of
 * framework enums and raw codes. Enum aliases cover image scaling, gradient direction and text
 * truncation. Plain Int codes cover constraint sides, IME actions, text style, shapes, gradient
 * types, view states and text units.
 */
package com.norvonor.runtime.extension.dsl

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView

val scaleTypeFitXy: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
val scaleTypeCenterCrop: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
val scaleTypeCenter: ImageView.ScaleType = ImageView.ScaleType.CENTER
val scaleTypeCenterInside: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
val scaleTypeFitCenter: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
val scaleTypeFitEnd: ImageView.ScaleType = ImageView.ScaleType.FIT_END
val scaleTypeMatrix: ImageView.ScaleType = ImageView.ScaleType.MATRIX
val scaleTypeFitStart: ImageView.ScaleType = ImageView.ScaleType.FIT_START

/**
 * These are plain Ints with no type checking, so each must equal the code the receiving API
 * expects; passing a value from the wrong group still compiles.
 */
val constraintStart: Int = 6
val constraintEnd: Int = 7
val constraintTop: Int = 3
val constraintBottom: Int = 4
val constraintBaseline: Int = 5
val constraintRight: Int = 2
val constraintLeft: Int = 1
/**
 * Values equal the framework's EditorInfo IME_ACTION codes of the same name.
 */
val imeActionGo: Int = 2
val imeActionNone: Int = 1
val imeActionSearch: Int = 3
val imeActionNext: Int = 5
val imeActionDone: Int = 6
val textStyleBold: Int = 1
val textStyleItalic: Int = 2


val orientationTopBottom: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
val orientationTopRightBottomLeft: GradientDrawable.Orientation = GradientDrawable.Orientation.TR_BL
val orientationRightLeft: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT
val orientationBottomRightTopLeft: GradientDrawable.Orientation = GradientDrawable.Orientation.BR_TL
val orientationBottomTop: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
val orientationBottomLeftTopRight: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR
val orientationLeftRight: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
val orientationTopLeftBottomRight: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR



/**
 * Shape and gradient codes start at 1; 0, the framework's rectangle shape and linear gradient, has
 * no name here.
 */
val shapeOval: Int = 1
val shapeLine: Int = 2
val shapeRing: Int = 3
val gradientTypeRadial: Int = 1
val gradientTypeSweep: Int = 2

val stateEnabled: Int = android.R.attr.state_enabled
/**
 * In a state list a negated state attribute means the state must be absent, so each Not value
 * matches views where that state is false.
 */
val stateNotEnabled: Int = -stateEnabled
val statePressed: Int = android.R.attr.state_pressed
val stateNotPressed: Int = -statePressed
val stateFocused: Int = android.R.attr.state_focused
val stateNotFocused: Int = -stateFocused
val stateSelected: Int = android.R.attr.state_selected
val stateNotSelected: Int = -stateSelected


val textUnitSp: Int = 2
val textUnitDp: Int = 1
/**
 * The default text unit is the same code as sp, so text sizes without an explicit unit are scaled
 * by font settings.
 */
val textUnitDefault: Int = 2

val truncateEnd: TextUtils.TruncateAt = TextUtils.TruncateAt.END
val truncateMarquee: TextUtils.TruncateAt = TextUtils.TruncateAt.MARQUEE
val truncateMiddle: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE
val truncateStart: TextUtils.TruncateAt = TextUtils.TruncateAt.START


/**
 * getTagHash maps exactly this tag to 0, setting it apart from every other tag.
 */
val defaultTag: String = "0"
