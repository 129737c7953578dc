/*
 * Holds the fully qualified class name of SelfHelpExperienceClaimViewModel in a public, non-final
 * static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

public final class SelfHelpExperienceClaimViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimViewModel";
}
