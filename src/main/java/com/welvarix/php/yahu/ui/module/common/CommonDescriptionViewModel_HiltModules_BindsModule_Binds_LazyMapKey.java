/*
 * Holds CommonDescriptionViewModel's fully qualified class name in a public, non-final static
 * field.
 */
package com.welvarix.php.yahu.ui.module.common;

public final class CommonDescriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel";
}
