/*
 * Pairs a bet multiple, kept as text, with a platform count and a platform list.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class AllGameBalance(
	val betMultiples: String,
	val platFormSize: Int,
	val platformInfo: List<PlatformInfo>
)
