/*
 * Lets the fragment component inject a BankListFragment; Hilt_BankListFragment casts its component
 * to this type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo;

public interface BankListFragment_GeneratedInjector {
   void injectFragment(BankListFragment fragment);
}
