package com.welvarix.php.yahu.ui.module.app.main;

/**
 * Hilt-generated hook that injects MainActivity's members; Hilt_MainActivity casts its component to it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
