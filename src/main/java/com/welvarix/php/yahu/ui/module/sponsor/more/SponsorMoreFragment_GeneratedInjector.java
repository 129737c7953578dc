/*
 * Declares the inject hook that the generated component uses for this fragment.
 */
package com.welvarix.php.yahu.ui.module.sponsor.more;

public interface SponsorMoreFragment_GeneratedInjector {
  void inject(SponsorMoreFragment sponsorMoreFragment);
}
