/*
 * Member-injection entry point that Hilt_DemoActivity casts its component to.
 */
package com.welvarix.php.yahu.ui.module.demo;

public abstract interface DemoActivity_GeneratedInjector {
  void inject(DemoActivity demoActivity);
}
