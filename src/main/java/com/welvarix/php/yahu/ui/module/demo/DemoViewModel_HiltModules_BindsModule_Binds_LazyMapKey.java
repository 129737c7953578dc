package com.welvarix.php.yahu.ui.module.demo;

/**
 * Holds the same name as the KeyModule lazy map key for DemoViewModel.
 */
public final class DemoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key
  public static String className = "com.welvarix.php.yahu.ui.module.demo.DemoViewModel";
}
