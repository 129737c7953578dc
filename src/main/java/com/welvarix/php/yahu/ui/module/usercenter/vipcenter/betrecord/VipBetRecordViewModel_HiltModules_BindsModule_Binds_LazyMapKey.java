/*
 * Stores VipBetRecordViewModel's fully qualified class name in a public static, non-final string,
 * equal to the KeyModule key's value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord;

public final class VipBetRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel";
}
