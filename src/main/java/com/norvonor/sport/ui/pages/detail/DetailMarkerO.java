/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvonor.sport.ui.pages.detail;

public final class DetailMarkerO {}
