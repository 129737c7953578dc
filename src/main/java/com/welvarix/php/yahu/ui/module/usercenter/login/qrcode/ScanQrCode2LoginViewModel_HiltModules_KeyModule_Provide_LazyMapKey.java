package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

// Class name of the view model, used as a lazy map key.
public final class ScanQrCode2LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the same string as the Binds_LazyMapKey class for this view model.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginViewModel";
}
