package com.welvarix.php.yahu.ui.module.common;

/**
 * Hilt_CommonDescriptionFragment casts generatedComponent() to this type before injecting.
 */
public interface CommonDescriptionFragment_GeneratedInjector {
  void injectFragment(CommonDescriptionFragment commonDescriptionFragment);
}
