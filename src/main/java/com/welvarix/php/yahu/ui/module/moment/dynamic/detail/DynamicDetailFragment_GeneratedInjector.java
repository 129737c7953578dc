package com.welvarix.php.yahu.ui.module.moment.dynamic.detail;

/**
 * inject() casts the object from generatedComponent() to this type and hands it the fragment to fill.
 */
public interface DynamicDetailFragment_GeneratedInjector {
  void injectFragment(DynamicDetailFragment fragment);
}
