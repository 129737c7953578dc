/*
 * Hilt-generated contract whose inject method populates AppApplication's injected members.
 */
package com.welvarix.php.yahu;

public interface AppApplication_GeneratedInjector {
  void inject(AppApplication appApplication);
}
