/*
 * Implemented by the activity component so that inject() can inject BonusDetailsActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

public interface BonusDetailsActivity_GeneratedInjector {
  void injectBonusDetailsActivity(BonusDetailsActivity bonusDetailsActivity);
}
