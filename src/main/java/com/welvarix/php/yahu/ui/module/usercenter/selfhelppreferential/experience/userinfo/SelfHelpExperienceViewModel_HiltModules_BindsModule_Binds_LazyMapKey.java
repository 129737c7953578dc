/*
 * Holds the view model's fully qualified class name as a mutable static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

public final class SelfHelpExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel";
}
