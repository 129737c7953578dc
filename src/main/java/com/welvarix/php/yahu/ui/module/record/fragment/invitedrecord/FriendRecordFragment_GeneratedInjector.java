/*
 * Declares the hook through which Hilt injects a FriendRecordFragment instance.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

public interface FriendRecordFragment_GeneratedInjector {
  void injectFriendRecordFragment(FriendRecordFragment friendRecordFragment);
}
