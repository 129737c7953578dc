/*
 * Holds the record view model's fully qualified class name as a string key for the binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records;

public final class SelfXimaRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = 
      "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecordViewModel";
}
