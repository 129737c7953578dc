package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 银行列表数据
 */
data class Bank(
    val id: String? = null,
    val bankname: String,                 //银行名称
    val familyName: String,                //姓名
    val addtime: String,                   //添加时间
    val bankno: String,                    //银行卡号
    val bgImg: String? = null,               //银行背景图标
    val icon: String? = null,
    val notAccountName: Boolean,
    val withdrawProtocol: String,      //提现协议
    val color: String? = null,
    val flag: Int,
    val alipayQrCode: String?     //支付宝二维码
) : BaseProguard
