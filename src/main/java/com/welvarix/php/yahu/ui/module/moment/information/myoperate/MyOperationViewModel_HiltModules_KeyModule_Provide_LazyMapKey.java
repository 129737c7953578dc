package com.welvarix.php.yahu.ui.module.moment.information.myoperate;

/**
 * Holds MyOperationViewModel's fully qualified class name in a public static, non-final field.
 */
public final class MyOperationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationViewModel";
}
