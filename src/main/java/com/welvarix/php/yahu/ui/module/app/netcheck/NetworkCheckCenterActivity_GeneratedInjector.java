package com.welvarix.php.yahu.ui.module.app.netcheck;

/**
 * The cast in the Hilt base's inject() relies on the component implementing this.
 */
public interface NetworkCheckCenterActivity_GeneratedInjector {
  // Injects dependencies into the given activity.
  void inject(NetworkCheckCenterActivity activity);
}
