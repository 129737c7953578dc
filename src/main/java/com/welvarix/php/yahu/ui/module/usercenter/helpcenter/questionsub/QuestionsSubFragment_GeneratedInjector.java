/*
 * Declares the call through which the Hilt component fills a QuestionsSubFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub;

public interface QuestionsSubFragment_GeneratedInjector {
  void inject(QuestionsSubFragment quaesitoSubFragment);
}
