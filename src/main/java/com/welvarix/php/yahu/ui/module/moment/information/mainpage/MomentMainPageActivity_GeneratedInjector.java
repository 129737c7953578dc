/*
 * Contract through which a component injects members into a MomentMainPageActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage;

public interface MomentMainPageActivity_GeneratedInjector {
  void injectMomentMainPageActivity(MomentMainPageActivity activity);
}
