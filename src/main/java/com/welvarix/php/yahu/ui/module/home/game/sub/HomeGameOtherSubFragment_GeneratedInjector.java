package com.welvarix.php.yahu.ui.module.home.game.sub;

/**
 * Interface that injectInternal casts the fragment's component to, so that it can inject members
 * into a HomeGameOtherSubFragment.
 */
public interface HomeGameOtherSubFragment_GeneratedInjector {
  void injectHomeGameOtherSubFragment(HomeGameOtherSubFragment homeGameOtherSubFragment);
}
