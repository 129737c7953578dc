/*
 * Stores, in a mutable static field, the fully qualified class name of
 * SelfHelpExperienceSmsViewModel, for use as a map key that names that class.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

public final class SelfHelpExperienceSmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel";
}
