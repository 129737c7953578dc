/*
 * Stores, in a mutable static field, the fully qualified class name of
 * SelfHelpExperienceSmsViewModel, as the key paired with the key module's provide.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

public final class SelfHelpExperienceSmsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel";
}
