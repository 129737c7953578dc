/*
 * Declares the call through which the component injects SearchAndFilterActivity's fields.
 */
package com.norvonor.sport.ui.pages.searchfilter;

public interface SearchAndFilterActivity_GeneratedInjector {
  void injectActivity(SearchAndFilterActivity searchAndFilterActivity);
}
