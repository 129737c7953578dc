/*
 * Reports the SelfHelpExperienceBankViewModel key module as enabled; it always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

public final class SelfHelpExperienceBankViewModel_HiltModules$KeyModule {
	public static boolean isEnabled() {
		return true;
	}
}
