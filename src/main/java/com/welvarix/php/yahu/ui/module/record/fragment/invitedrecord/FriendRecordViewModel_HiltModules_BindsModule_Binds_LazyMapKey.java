/*
 * Holds the FriendRecordViewModel class name as a string key for its view-model binding.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord;

public final class FriendRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel";
}
