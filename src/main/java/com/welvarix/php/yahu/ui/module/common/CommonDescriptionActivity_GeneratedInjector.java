package com.welvarix.php.yahu.ui.module.common;

/**
 * Hilt_CommonDescriptionActivity casts v() to this type before injecting.
 */
public interface CommonDescriptionActivity_GeneratedInjector {
  void injectActivity(CommonDescriptionActivity commonDescriptionActivity);
}
