/*
 * Lets the activity component inject a BankListActivity; Hilt_BankListActivity casts its component
 * to this type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo;

public interface BankListActivity_GeneratedInjector {
   void injectActivity(BankListActivity activity);
}
