package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode;

/** Generated class from Hilt to inject Fragments in the component */
public interface InviteFriendQrCodeFragment_GeneratedInjector {

  /**
   * Target of the cast in injectFragment; the parameter stays the concrete fragment.
   */
  void inject(InviteFriendQrCodeFragment InviteFriendQrCodeFragment);
}
