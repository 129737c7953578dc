package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail;

/**
 * Keep this literal equal to the view model's full class name, because renaming the class does not
 * change it.
 */
public final class QuestionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name of the view model, used as its map key.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailViewModel";
}
