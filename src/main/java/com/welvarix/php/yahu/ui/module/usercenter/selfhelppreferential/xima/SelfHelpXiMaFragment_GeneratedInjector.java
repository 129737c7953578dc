package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima;

public interface SelfHelpXiMaFragment_GeneratedInjector {
  /**
   * injectOnce casts the object returned by generatedComponent() to this type.
   */
  void injectSelfHelpXiMaFragment(SelfHelpXiMaFragment fragment);
}
