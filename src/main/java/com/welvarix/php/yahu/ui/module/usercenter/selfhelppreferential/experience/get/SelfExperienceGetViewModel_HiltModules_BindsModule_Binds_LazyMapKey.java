/*
 * Holds SelfExperienceGetViewModel's fully qualified class name in a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get;

public final class SelfExperienceGetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetViewModel";
}
