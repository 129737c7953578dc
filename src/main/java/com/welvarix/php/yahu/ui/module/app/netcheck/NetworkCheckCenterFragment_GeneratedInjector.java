package com.welvarix.php.yahu.ui.module.app.netcheck;

/**
 * The cast in the Hilt base's inject() relies on the component implementing this.
 */
public interface NetworkCheckCenterFragment_GeneratedInjector {
  // Injects dependencies into the given fragment.
  void inject(NetworkCheckCenterFragment fragment);
}
