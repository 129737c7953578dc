/*
 * Holds the fully qualified PersonalInformationViewModel class name in another public static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting;

public final class PersonalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationViewModel";
}
