/*
 * Holds the fully qualified PlatSelectViewModel class name as a string key for the binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat;

public final class PlatSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectViewModel";
}
