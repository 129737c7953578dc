/*
 * Holds the same SelfBailoutRecordViewModel class name as the Binds key class, in a public,
 * non-final static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record;

public final class SelfBailoutRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel";
}
