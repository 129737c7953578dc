/*
 * Declares the one method used to inject an RmbFragment's members.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

public interface RmbFragment_GeneratedInjector {
  void inject(RmbFragment fragment);
}
