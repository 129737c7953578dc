/*
 * Stores, in a mutable static field, the fully qualified class name of ExperienceMainViewModel, as
 * the key paired with the key module's provide.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

public final class ExperienceMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel";
}
