/*
 * Assigns the WithdrawalPasswordSharedEvents instance to the parent fragment's field, through a
 * static helper that holds no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents;

public final class RetrieveWithdrawalPasswordParentFragment_MembersInjector {
  public static void injectSharedEvents(RetrieveWithdrawalPasswordParentFragment instance,
      WithdrawalPasswordSharedEvents sharedEvents) {
    instance.withdrawalPasswordSharedEvents = sharedEvents;
  }
}
