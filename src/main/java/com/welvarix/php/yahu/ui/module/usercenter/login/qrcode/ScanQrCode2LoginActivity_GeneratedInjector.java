/*
 * Declares the one method that injects dependencies into a ScanQrCode2LoginActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

public interface ScanQrCode2LoginActivity_GeneratedInjector {
	void injectScanQrCode2LoginActivity(ScanQrCode2LoginActivity uncheckedActivity);
}
