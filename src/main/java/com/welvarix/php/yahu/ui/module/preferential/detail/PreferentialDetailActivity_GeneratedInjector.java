/*
 * Injection contract the activity component uses to fill PreferentialDetailActivity's
 * dependencies.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

public interface PreferentialDetailActivity_GeneratedInjector {
  void injectActivity(PreferentialDetailActivity preferentialDetailActivity);
}
