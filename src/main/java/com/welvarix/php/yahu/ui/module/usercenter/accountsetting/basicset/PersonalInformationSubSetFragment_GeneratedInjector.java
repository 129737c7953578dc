/*
 * Declares the single method through which Hilt's component injects dependencies into a
 * PersonalInformationSubSetFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset;

public interface PersonalInformationSubSetFragment_GeneratedInjector {
  void injectPersonalInformationSubSetFragment(PersonalInformationSubSetFragment personalInformationSubSetFragment);
}
