/*
 * The call injectFragment makes on the component, passing MyFriendRecordsFragment to be filled.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends;

public interface MyFriendRecordsFragment_GeneratedInjector {
  void injectMyFriendRecordsFragment(MyFriendRecordsFragment myFriendRecordsFragment);
}
