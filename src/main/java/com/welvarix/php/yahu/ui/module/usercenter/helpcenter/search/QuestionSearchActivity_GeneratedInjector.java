/*
 * Declares the call through which the Hilt component fills a QuestionSearchActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search;

public interface QuestionSearchActivity_GeneratedInjector {
  void inject(QuestionSearchActivity quaesitoSearchActivity);
}
