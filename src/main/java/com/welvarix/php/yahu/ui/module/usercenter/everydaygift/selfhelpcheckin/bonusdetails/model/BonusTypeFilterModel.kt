package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.model

/**
 * One bonus type in the bonus details filter; exactly one is selected at a time.
 */
data class BonusTypeFilterModel(val type: String, var isSelect: Boolean)
