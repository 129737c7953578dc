package com.norvonor.sport.ui

/**
 * 功能：
 * TabLayout上的Fragment切换事件标记接口
 */
interface FragmentSwitchOnTabLayoutListener
