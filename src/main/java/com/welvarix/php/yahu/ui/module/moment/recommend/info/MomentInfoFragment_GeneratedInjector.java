/*
 * Target of the cast in inject(); receives MomentInfoFragment to populate.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info;

public interface MomentInfoFragment_GeneratedInjector {
  void inject(MomentInfoFragment momentInfoFragment);
}
