package com.welvarix.php.yahu.ui.module.moment.dynamic.publish;

/**
 * inject() casts the object from generatedComponent() to this type and hands it the fragment to fill.
 */
public interface DynamicPublishFragment_GeneratedInjector {
  void injectFragment(DynamicPublishFragment fragment);
}
