package com.welvarix.php.yahu.ui.module.usercenter.accountsetting;

/**
 * The object returned by generatedComponent() must implement this, or the injection cast fails.
 */
public interface PersonalInformationFragment_GeneratedInjector {
  void injectPersonalInformationFragment(PersonalInformationFragment personalInformationFragment);
}
