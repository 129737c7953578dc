/*
 * Declares the one method that injects dependencies into a ScanQrCode2LoginDoneFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

public interface ScanQrCode2LoginDoneFragment_GeneratedInjector {
	void injectScanQrCode2LoginDoneFragment(ScanQrCode2LoginDoneFragment uncheckedFragment);
}
