/*
 * Declares the call Hilt_VipBetRecordFragment makes, through its cast component, to fill a
 * VipBetRecordFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord;

public interface VipBetRecordFragment_GeneratedInjector {
  void injectVipBetRecordFragment(VipBetRecordFragment vipBetRecordFragment);
}
