package com.welvarix.sport.sdk.core.common

/**
 * ordinal() follows declaration order, so inserting entries shifts the ordinals of later ones.
 */
enum class OddsChangeStatus{
    /** 正常 */
    NORMAL,

    /** 上升 */
    UP,

    /** 下降 */
    DOWN,

    /** 表示不能下注 */
    LOCKED,

    INIT
}
