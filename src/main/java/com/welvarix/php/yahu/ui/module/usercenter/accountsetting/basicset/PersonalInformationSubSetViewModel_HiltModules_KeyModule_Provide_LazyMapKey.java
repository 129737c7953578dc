/*
 * Holds the fully qualified PersonalInformationSubSetViewModel class name in a public, non-final
 * static string that any code can reassign.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset;

public final class PersonalInformationSubSetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel";
}
