/*
 * Reports the PlatSelectViewModel key module as enabled; it always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat;

public final class PlatSelectViewModel_HiltModules$KeyModule {
	public static boolean isEnabled() {
		return true;
	}
}
