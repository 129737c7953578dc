/*
 * Declares the call through which the component injects MatchChampionActivity's fields.
 */
package com.norvonor.sport.ui.pages.matches.champion;

public interface MatchChampionActivity_GeneratedInjector {
  void injectActivity(MatchChampionActivity matchChampionActivity);
}
