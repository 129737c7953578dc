package com.welvarix.php.yahu.ui.module.app.splash;

/**
 * The cast in the Hilt base's inject() relies on the component implementing this.
 */
public interface SplashActivity_GeneratedInjector {
  // Injects dependencies into the given activity.
  void inject(SplashActivity activity);
}
