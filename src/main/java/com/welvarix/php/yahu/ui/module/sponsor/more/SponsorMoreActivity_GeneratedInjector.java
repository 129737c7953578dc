/*
 * Declares the inject hook that the generated component uses for this activity.
 */
package com.welvarix.php.yahu.ui.module.sponsor.more;

public interface SponsorMoreActivity_GeneratedInjector {
  void inject(SponsorMoreActivity sponsorMoreActivity);
}
