/*
 * Holds one birthday bonus setting, with most amounts and times kept as strings and flags kept as
 * integers.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class BirthdayConfig(
	val aliasTitle: String,
	val betMultiples: Int,
	val createtime: String,
	val deposit: String? ="0",
	val endtime: String,
	val flag: Int,
	val id: Int,
	val isPhone: String,
	val isused: Int,
	val limitMoney: String,
	val starttime: String,
	val times: Int,
	val timesflag: Int,
	val title: String,
	val updatetime: String,
	val vip: String,
	val validdateStr: String
)
