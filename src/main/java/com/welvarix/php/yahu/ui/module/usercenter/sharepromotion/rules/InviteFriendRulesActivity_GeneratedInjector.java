package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

/**
 * inject() in the activity base casts the object from generatedComponent() to this type before calling it.
 */
public interface InviteFriendRulesActivity_GeneratedInjector {
  void injectInviteFriendRulesActivity(InviteFriendRulesActivity inviteFriendRulesActivity);
}
