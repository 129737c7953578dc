package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima;

public interface SelfHelpXiMaActivity_GeneratedInjector {
  /**
   * injectOnce casts the object returned by v() to this type.
   */
  void injectSelfHelpXiMaActivity(SelfHelpXiMaActivity activity);
}
