package com.welvarix.php.yahu.ui.module.fychat;

/**
 * Holds the same name as the BindsModule lazy map key for ChatMainViewModel.
 */
public final class ChatMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key
  public static String className = "com.welvarix.php.yahu.ui.module.fychat.ChatMainViewModel";
}
