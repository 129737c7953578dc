/*
 * Declares the one method that injects dependencies into a ScanQrCode2LoginFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

public interface ScanQrCode2LoginFragment_GeneratedInjector {
	void injectScanQrCode2LoginFragment(ScanQrCode2LoginFragment uncheckedFragment);
}
