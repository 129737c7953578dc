/*
 * Holds GoogleHelpViewModel's fully qualified class name in a public static field that is not
 * final.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help;

public final class GoogleHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpViewModel";
}
