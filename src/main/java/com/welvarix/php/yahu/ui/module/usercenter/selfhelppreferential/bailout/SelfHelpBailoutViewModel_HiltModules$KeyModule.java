/*
 * Holds one static provide method, which always returns true and takes no input.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfHelpBailoutViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
