package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima;

public interface SelfHelpXiMaActivity_GeneratedInjector {
  /**
   * injectOnce casts the object returned by generatedComponent() to this type.
   */
  void injectSelfHelpXiMaActivity(SelfHelpXiMaActivity activity);
}
