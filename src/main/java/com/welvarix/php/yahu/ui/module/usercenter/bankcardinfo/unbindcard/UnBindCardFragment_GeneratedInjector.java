/*
 * Declares the one method that injects an UnBindCardFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard;

public interface UnBindCardFragment_GeneratedInjector {
  void injectUnBindCardFragment(UnBindCardFragment unBindCardFragment);
}
