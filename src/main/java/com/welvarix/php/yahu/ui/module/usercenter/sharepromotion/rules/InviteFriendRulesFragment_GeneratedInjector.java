package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

/**
 * inject() in the fragment base casts the object from generatedComponent() to this type.
 */
public interface InviteFriendRulesFragment_GeneratedInjector {
  void injectInviteFriendRulesFragment(InviteFriendRulesFragment inviteFriendRulesFragment);
}
