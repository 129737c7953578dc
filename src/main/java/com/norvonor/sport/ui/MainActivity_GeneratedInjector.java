/*
 * Contract through which a component injects a MainActivity's members.
 */
package com.norvonor.sport.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
