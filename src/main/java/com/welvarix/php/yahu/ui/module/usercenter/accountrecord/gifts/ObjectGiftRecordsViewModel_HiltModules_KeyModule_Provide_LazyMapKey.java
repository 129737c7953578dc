/*
 * Holds the same ObjectGiftRecordsViewModel name as the Binds key class.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts;

public final class ObjectGiftRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsViewModel";
}
