/*
 * Holds the view model's fully qualified class name in a static, non-final string.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow;

public final class MomentBeFollowedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedViewModel";
}
