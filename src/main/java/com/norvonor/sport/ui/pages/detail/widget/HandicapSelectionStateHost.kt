/*
 * Lets a host own an odd's selection: containsOdd claims it, isOddSelected reports it.
 */
package com.norvonor.sport.ui.pages.detail.widget

import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

interface HandicapSelectionStateHost {
    /** 宿主记录的该赔率项是否已选中 */
    fun isOddSelected(odd: Market.Odd): Boolean

    /** 该赔率项的选中状态是否由宿主管理 */
    fun containsOdd(odd: Market.Odd): Boolean
}
