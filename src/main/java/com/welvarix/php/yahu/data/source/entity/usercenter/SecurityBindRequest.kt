package com.welvarix.php.yahu.data.source.entity.usercenter

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One request shape for the phone, email, password and question security calls; each call sets the
 * fields it needs. type is the code's purpose ("1" register, "2" login, "3" security check);
 * phoneCode is the dialling code.
 */
class SecurityBindRequest() : BaseProguard {
    var phone: String? = null
    var type: String? = null
    var validateCode: String? = null
    var sms: String? = null
    var phoneCode: String? = null
    var email: String? = null
    var password: String? = null
    var loginname: String? = null
    var accountName: String? = null
    var loginType: String? = null

    constructor(phoneNumber: String?, type: String?, validateCode: String?) : this() {
        this.phone = phoneNumber
        this.type = type
        this.validateCode = validateCode
    }

    constructor(type: String?, validateCode: String?) : this() {
        this.type = type
        this.validateCode = validateCode
    }

    constructor(phone: String?) : this() {
        this.phone = phone
    }
}
