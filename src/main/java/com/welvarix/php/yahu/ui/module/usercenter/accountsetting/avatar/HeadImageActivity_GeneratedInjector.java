/*
 * Declares the single method through which Hilt's component injects dependencies into a
 * HeadImageActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

public interface HeadImageActivity_GeneratedInjector {
  void injectHeadImageActivity(HeadImageActivity headImageActivity);
}
