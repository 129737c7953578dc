/*
 * Holds the FriendRecordViewModel class name as a string key for the key module's provide method.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

public final class FriendRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel";
}
