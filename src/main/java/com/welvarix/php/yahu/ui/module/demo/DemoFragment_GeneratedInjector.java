/*
 * Member-injection entry point that Hilt_DemoFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.demo;

public abstract interface DemoFragment_GeneratedInjector {
  void inject(DemoFragment demoFragment);
}
