package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 申诉步骤切换事件：每一步把自己填的内容写进同一个事件，再交给下一步的页面（作为 "info" 参数）。
 * step 是要去的步骤（1 验证方式，2 填写资料，3 重置手机/邮箱，4 联系方式）。
 */
@Parcelize
class SwitchStepEvent(
    var step: Int = 0,
    var stepCode: Int = 0,
    var appealType: Int = 0,
    var walletAddress: String? = null,
    var unbindType: String? = null,
    /** 验证方式："1" 或 "2" */
    var verificationWay: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var bank: String? = null,
    var frontPath: String? = null,
    var backPath: String? = null,
    var handPath: String? = null,
    var emailCode: String? = null,
) : Parcelable
