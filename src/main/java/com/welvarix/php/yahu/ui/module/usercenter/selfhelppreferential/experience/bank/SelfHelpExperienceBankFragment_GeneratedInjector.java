package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

/**
 * The object returned by generatedComponent() is cast to this type inside inject.
 */
public interface SelfHelpExperienceBankFragment_GeneratedInjector {
	void injectSelfHelpExperienceBankFragment(SelfHelpExperienceBankFragment p0);
}
