package com.welvarix.php.yahu.ui.module.home.slot;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface HomeGameSlotFragment_GeneratedInjector {
  void injectHomeGameSlotFragment(HomeGameSlotFragment paramHomeGameSlotFragment);
}
