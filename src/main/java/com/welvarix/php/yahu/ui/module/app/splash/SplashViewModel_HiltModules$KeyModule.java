package com.welvarix.php.yahu.ui.module.app.splash;

public final class SplashViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; there is no input and no other outcome.
   */
  public static boolean provide() {
    return true;
  }
}
