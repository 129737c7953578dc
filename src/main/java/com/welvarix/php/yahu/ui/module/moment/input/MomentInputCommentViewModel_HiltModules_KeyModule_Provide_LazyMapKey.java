/*
 * Holds the MomentInputCommentViewModel fully qualified class name as a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.moment.input;

public final class MomentInputCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentViewModel";
}
