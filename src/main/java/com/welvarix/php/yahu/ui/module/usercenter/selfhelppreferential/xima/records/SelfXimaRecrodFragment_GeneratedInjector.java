/*
 * Single method through which the component injects the record fragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records;

public interface SelfXimaRecrodFragment_GeneratedInjector {
  void injectFragment(
      SelfXimaRecrodFragment selfXimaRecrodFragment);
}
