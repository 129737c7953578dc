/*
 * Callback that receives the Int position of a fragment switch.
 */
package com.norvonor.sport.ui

/**
 * 功能：
 * Fragment切换事件
 */
interface FragmentSwitchListener {
    fun onFragmentSwitch(position: Int)
}
