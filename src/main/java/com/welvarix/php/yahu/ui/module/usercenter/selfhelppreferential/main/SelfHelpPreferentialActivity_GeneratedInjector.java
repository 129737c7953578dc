package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main;

public interface SelfHelpPreferentialActivity_GeneratedInjector {
  /**
   * injectOnce casts the object returned by generatedComponent() to this type.
   */
  void injectSelfHelpPreferentialActivity(SelfHelpPreferentialActivity activity);
}
