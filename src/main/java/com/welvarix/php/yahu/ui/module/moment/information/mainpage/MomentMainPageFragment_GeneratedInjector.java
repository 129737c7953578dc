/*
 * Contract through which a component injects members into a MomentMainPageFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage;

public interface MomentMainPageFragment_GeneratedInjector {
  void injectMomentMainPageFragment(MomentMainPageFragment fragment);
}
