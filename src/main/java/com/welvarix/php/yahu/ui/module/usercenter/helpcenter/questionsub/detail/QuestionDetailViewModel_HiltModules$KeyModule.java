package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail;

/**
 * Holds only a static flag and keeps no per-instance state.
 */
public final class QuestionDetailViewModel_HiltModules$KeyModule {
  // Always reports the view model key as present.
  public static boolean provide() {
    return true;
  }
}
