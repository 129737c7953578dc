package com.welvarix.php.yahu.ui.module.moment.dynamic.detail;

/**
 * inject() casts the object from generatedComponent() to this type and hands it the activity to fill.
 */
public interface DynamicDetailActivity_GeneratedInjector {
  void injectActivity(DynamicDetailActivity activity);
}
