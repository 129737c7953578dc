package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion;

/** Generated class from Hilt to inject Fragments in the component */
public interface SharePromotionFragment_GeneratedInjector {

  /**
   * Target of the cast in injectFragment; the parameter stays the concrete fragment.
   */
  void inject(SharePromotionFragment SharePromotionFragment);
}
