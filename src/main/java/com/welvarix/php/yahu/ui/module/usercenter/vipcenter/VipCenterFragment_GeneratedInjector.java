/*
 * Declares the single call that Hilt_VipCenterFragment makes, after casting its component, to fill
 * a VipCenterFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter;

public interface VipCenterFragment_GeneratedInjector {
  void injectVipCenterFragment(VipCenterFragment vipCenterFragment);
}
