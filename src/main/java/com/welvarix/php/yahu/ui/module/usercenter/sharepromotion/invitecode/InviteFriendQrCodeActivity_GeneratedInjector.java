package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode;

/** Generated class from Hilt to inject Activities in the component */
public interface InviteFriendQrCodeActivity_GeneratedInjector {

  /**
   * Target of the cast in injectActivity; the parameter stays the concrete activity.
   */
  void inject(InviteFriendQrCodeActivity InviteFriendQrCodeActivity);
}
