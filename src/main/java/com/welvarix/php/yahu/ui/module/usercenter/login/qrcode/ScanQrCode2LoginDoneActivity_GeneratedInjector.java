/*
 * Declares the one method that injects dependencies into a ScanQrCode2LoginDoneActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

public interface ScanQrCode2LoginDoneActivity_GeneratedInjector {
	void injectScanQrCode2LoginDoneActivity(ScanQrCode2LoginDoneActivity uncheckedActivity);
}
