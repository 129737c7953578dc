/*
 * Implemented by the object generatedComponent() returns; it fills activity fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts;

public interface ObjectGiftRecordsActivity_GeneratedInjector {
  void injectActivity(ObjectGiftRecordsActivity objectGiftRecordsActivity);
}
