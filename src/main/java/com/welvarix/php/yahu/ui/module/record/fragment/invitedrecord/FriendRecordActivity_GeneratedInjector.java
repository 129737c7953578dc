/*
 * Declares the hook through which Hilt injects a FriendRecordActivity instance.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

public interface FriendRecordActivity_GeneratedInjector {
  void injectFriendRecordActivity(FriendRecordActivity friendRecordActivity);
}
