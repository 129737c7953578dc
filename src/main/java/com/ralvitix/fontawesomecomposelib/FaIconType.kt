package com.ralvitix.fontawesomecomposelib

/**
 * Sealed class representing different types of FontAwesome icons.
 *
 * @param codePoint The Unicode code point of the icon.
 */
sealed class FaIconType(val codePoint: Int) {

    /**
     * Represents a solid FontAwesome icon.
     *
     */
    class SolidIcon(val icon: Int) : FaIconType(codePoint = icon) {
        companion object {
            const val DEFAULT_CODE = 0x000000
        }
    }

    /**
     * Represents a regular FontAwesome icon.
     *
     */
    class RegularIcon(val icon: Int) : FaIconType(codePoint = icon)

    /**
     * Represents a brand FontAwesome icon.
     *
     */
    class BrandIcon(val icon: Int) : FaIconType(codePoint = icon)
}
