/*
 * Declares the call through which the Hilt component fills a QuestionSearchFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search;

public interface QuestionSearchFragment_GeneratedInjector {
  void inject(QuestionSearchFragment quaesitoSearchFragment);
}
