package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode;

// Class name of the view model, used as a lazy map key.
public final class ScanQrCode2LoginDoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the same string as the Provide_LazyMapKey class for this view model.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneViewModel";
}
