/*
 * Hilt_MessageInboxFragment casts its component to this type to inject MessageInboxFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

public interface MessageInboxFragment_GeneratedInjector {
  void inject(MessageInboxFragment messageInboxFragment);
}
