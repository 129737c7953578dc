/*
 * Stores, in a mutable static field, the fully qualified class name of ExperienceMainViewModel,
 * for use as a map key that names that class.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

public final class ExperienceMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel";
}
