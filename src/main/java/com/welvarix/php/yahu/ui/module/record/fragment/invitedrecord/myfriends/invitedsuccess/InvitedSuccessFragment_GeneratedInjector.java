/*
 * The single call injectFragment makes on the cast component, passing InvitedSuccessFragment for
 * injection.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess;

public interface InvitedSuccessFragment_GeneratedInjector {
  void injectInvitedSuccessFragment(InvitedSuccessFragment invitedSuccessFragment);
}
