/*
 * Per-setting sync result; each event sets one field and leaves the other null.
 */
package com.norvonor.sport.ui.pages.settings

data class Success(
    val automaticallyAcceptOddsChanged: Boolean? = null,
    val oddsTypeChanged: Boolean? = null,
)
