/*
 * Effects the buy dialog reacts to; BoughtSuccess triggers navigation and dismissal.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy

sealed class RedListPlanBuyEffect {
    data object BoughtSuccess : RedListPlanBuyEffect()
}
