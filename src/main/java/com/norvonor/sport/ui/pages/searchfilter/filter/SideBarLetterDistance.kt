/*
 * Holds a mutable pair of start and end positions.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import java.io.Serializable

data class SideBarLetterDistance(var startPosition: Int, var endPosition: Int) : Serializable
