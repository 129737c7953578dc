package com.welvarix.php.yahu.ui.module.common;

/**
 * Hilt_CommonDescriptionActivity casts generatedComponent() to this type before injecting.
 */
public interface CommonDescriptionActivity_GeneratedInjector {
  void injectActivity(CommonDescriptionActivity commonDescriptionActivity);
}
