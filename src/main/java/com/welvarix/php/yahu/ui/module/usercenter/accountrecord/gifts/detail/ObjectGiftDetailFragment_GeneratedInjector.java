/*
 * Implemented by the object generatedComponent() returns; injectFragment fills detail fragment
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail;

public interface ObjectGiftDetailFragment_GeneratedInjector {
  void injectFragment(ObjectGiftDetailFragment objectGiftDetailFragment);
}
