/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

public final class ScanQrCode2LoginViewModel_HiltModules$KeyModule {
	public static boolean provide() {
		return true;
	}
}
