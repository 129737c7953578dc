package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main;

public interface SelfHelpPreferentialFragment_GeneratedInjector {
  /**
   * injectOnce casts the object returned by generatedComponent() to this type.
   */
  void injectSelfHelpPreferentialFragment(SelfHelpPreferentialFragment fragment);
}
