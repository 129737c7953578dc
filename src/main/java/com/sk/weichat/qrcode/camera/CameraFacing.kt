package com.sk.weichat.qrcode.camera

/**
 * Camera facing direction.
 */
enum class CameraFacing {
    /**
     * BACK is declared first, so its ordinal is 0 and FRONT's is 1.
     */
    BACK,
    FRONT
}
