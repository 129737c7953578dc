/*
 * Lets the fragment component inject a VerifyWithdrawalPasswordFragment; the Hilt base class casts
 * its component to this type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword;

public interface VerifyWithdrawalPasswordFragment_GeneratedInjector {
   void injectFragment(VerifyWithdrawalPasswordFragment fragment);
}
