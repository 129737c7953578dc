/*
 * Sealed set of effects: NavigateToConfirm carries the scanned QR text, and the two objects carry
 * none.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

sealed class ScanQrCode2LoginEffect {
    data class NavigateToConfirm(val qrResult: String) : ScanQrCode2LoginEffect()
    data object EnableQrDecoding : ScanQrCode2LoginEffect()
    data object FinishActivity : ScanQrCode2LoginEffect()
}
