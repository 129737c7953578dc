/*
 * Keeps SelfBailoutRecordViewModel's fully qualified class name in a public, non-final static
 * string field for lookup.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record;

public final class SelfBailoutRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel";
}
