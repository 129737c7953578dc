package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank;

/**
 * The object returned by generatedComponent() is cast to this type inside inject.
 */
public interface SelfHelpExperienceBankActivity_GeneratedInjector {
	void injectSelfHelpExperienceBankActivity(SelfHelpExperienceBankActivity p0);
}
