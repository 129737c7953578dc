/*
 * Observable toolbar state for data binding: progress starts at zero and the label at the
 * collapsed text.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat

class MatchListToolbarBindingState(collapsedLabel: String) {
    val progress = ObservableFloat(0f)
    val label = ObservableField(collapsedLabel)
}
