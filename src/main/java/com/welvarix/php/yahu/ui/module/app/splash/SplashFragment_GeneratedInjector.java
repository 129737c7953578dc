package com.welvarix.php.yahu.ui.module.app.splash;

/**
 * The cast in the Hilt base's inject() relies on the component implementing this.
 */
public interface SplashFragment_GeneratedInjector {
  // Injects dependencies into the given fragment.
  void inject(SplashFragment fragment);
}
