/*
 * Stores VipBetRecordViewModel's fully qualified class name in a public static, non-final string,
 * equal to the BindsModule key's value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord;

public final class VipBetRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel";
}
