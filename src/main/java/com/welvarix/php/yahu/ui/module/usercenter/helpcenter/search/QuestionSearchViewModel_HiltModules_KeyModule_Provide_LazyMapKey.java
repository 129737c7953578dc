package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search;

/**
 * Must hold the same class name as the Binds key holder.
 */
public final class QuestionSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name of the view model, used as its map key.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchViewModel";
}
