/*
 * Holds one static provide method, which always returns true and has no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfBailoutRecordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
