package com.welvarix.php.yahu.ui.module.moment.dynamic.publish;

/**
 * inject() casts the object from generatedComponent() to this type and hands it the activity to fill.
 */
public interface DynamicPublishActivity_GeneratedInjector {
  void injectActivity(DynamicPublishActivity activity);
}
