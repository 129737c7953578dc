/*
 * Declares the call through which the Hilt component fills a QuestionDetailFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail;

public interface QuestionDetailFragment_GeneratedInjector {
  void inject(QuestionDetailFragment quaesitoDetailFragment);
}
