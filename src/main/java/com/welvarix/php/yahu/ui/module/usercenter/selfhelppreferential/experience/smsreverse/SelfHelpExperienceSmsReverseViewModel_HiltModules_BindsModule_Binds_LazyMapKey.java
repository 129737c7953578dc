/*
 * Holds the view model's fully qualified class name as a mutable static string rather than a class
 * reference.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

public final class SelfHelpExperienceSmsReverseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseViewModel";
}
