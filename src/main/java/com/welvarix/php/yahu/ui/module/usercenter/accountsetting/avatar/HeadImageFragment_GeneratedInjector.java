/*
 * Declares the single method through which Hilt's component injects dependencies into a
 * HeadImageFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

public interface HeadImageFragment_GeneratedInjector {
  void injectHeadImageFragment(HeadImageFragment headImageFragment);
}
