/*
 * Implemented by the object generatedComponent() returns; it fills fragment fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts;

public interface ObjectGiftRecordsFragment_GeneratedInjector {
  void injectFragment(ObjectGiftRecordsFragment objectGiftRecordsFragment);
}
