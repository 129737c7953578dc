/*
 * Holds CommonDescriptionViewModel's fully qualified class name as a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.common;

public final class CommonDescriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel";
}
