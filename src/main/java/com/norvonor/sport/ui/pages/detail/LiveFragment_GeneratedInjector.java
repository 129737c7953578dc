/*
 * Declares the single injection method that takes a LiveFragment instance.
 */
package com.norvonor.sport.ui.pages.detail;

public interface LiveFragment_GeneratedInjector {
  void injectFragment(LiveFragment unusedFragment);
}
