package com.welvarix.php.yahu.ui.module.home.sport.redesign;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface HomeGameSportRedesignFragment_GeneratedInjector {
  void injectHomeGameSportRedesignFragment(HomeGameSportRedesignFragment paramHomeGameSportRedesignFragment);
}
