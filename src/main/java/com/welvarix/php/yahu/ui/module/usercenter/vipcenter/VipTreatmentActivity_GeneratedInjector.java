/*
 * Declares the call Hilt_VipTreatmentActivity uses, through its cast component, to fill a
 * VipTreatmentActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter;

public interface VipTreatmentActivity_GeneratedInjector {
  void injectVipTreatmentActivity(VipTreatmentActivity vipTreatmentActivity);
}
