package com.welvarix.php.yahu.ui.module.fychat;

/**
 * Holds the same name as the KeyModule lazy map key for ChatInitViewModel.
 */
public final class ChatInitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key
  public static String className = "com.welvarix.php.yahu.ui.module.fychat.ChatInitViewModel";
}
