/*
 * Declares the single method through which Hilt's component injects dependencies into a
 * PersonalInformationSubSetActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset;

public interface PersonalInformationSubSetActivity_GeneratedInjector {
  void injectPersonalInformationSubSetActivity(PersonalInformationSubSetActivity personalInformationSubSetActivity);
}
