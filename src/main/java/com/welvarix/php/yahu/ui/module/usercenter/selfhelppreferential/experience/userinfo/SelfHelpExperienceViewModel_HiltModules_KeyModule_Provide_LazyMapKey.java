package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

/**
 * Holds the same view model class name string as the binds key, as a mutable static.
 */
public final class SelfHelpExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel";
}
