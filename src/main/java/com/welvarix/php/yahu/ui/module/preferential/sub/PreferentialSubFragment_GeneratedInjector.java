/*
 * Injection contract the fragment component uses to fill PreferentialSubFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub;

public interface PreferentialSubFragment_GeneratedInjector {
  void injectFragment(PreferentialSubFragment preferentialSubFragment);
}
