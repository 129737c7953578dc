package com.welvarix.php.yahu.ui.module.demo;

/**
 * Holds the same name as the BindsModule lazy map key for DemoViewModel.
 */
public final class DemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key
  public static String className = "com.welvarix.php.yahu.ui.module.demo.DemoViewModel";
}
