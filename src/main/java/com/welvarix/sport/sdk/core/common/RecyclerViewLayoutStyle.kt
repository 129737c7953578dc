/*
 * Lists layout styles for list screens. Only some entries have comments, and DEFAULT and
 * SINGLE_COLUMN have none.
 */
package com.welvarix.sport.sdk.core.common

enum class RecyclerViewLayoutStyle {

    DEFAULT,

    SINGLE_COLUMN,

    /**
     * 上下两列
     */
    TWO_COLUMNS_UD,

    /**
     * 左右两列
     */
    TWO_COLUMNS_LR,

    TWO_COLUMNS_ONLY_ODDS,

    /**
     * 上下三列
     */
    THREE_COLUMNS_UD,

    THREE_COLUMNS_ONLY_ODDS,

    THREE_COLUMNS_THREE_LISTVIEWS,

    /**
     * 上下四列
     */
    FOUR_COLUMNS_UD
}
