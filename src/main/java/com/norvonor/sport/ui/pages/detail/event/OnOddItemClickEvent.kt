/*
 * Serializable click event carrying the clicked view, its odd and optional text views for the odd
 * and the bet type.
 */
package com.norvonor.sport.ui.pages.detail.event

import android.view.View
import android.widget.TextView
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.io.Serializable

data class OnOddItemClickEvent(
    val view: View,
    val item: Market.Odd?,
    val oddView: TextView? = null,
    val betTypeView: TextView? = null
) : Serializable
