/*
 * Interface that injectInternal casts the fragment's component to, so that it can inject members
 * into a HomeFragment.
 */
package com.welvarix.php.yahu.ui.module.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
