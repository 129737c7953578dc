/*
 * Events of the QR-code login: a scan result with a success flag, and a bare login success.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

sealed class ScanQrCode2LoginDoneEffect {
    data class ScanLoginResult(val isSuccess: Boolean) : ScanQrCode2LoginDoneEffect()
    data object LoginSuccess : ScanQrCode2LoginDoneEffect()
}
