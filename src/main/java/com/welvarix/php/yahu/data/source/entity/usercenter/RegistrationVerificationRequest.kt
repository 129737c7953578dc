/*
 * Registration check request for one login name.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

class RegistrationVerificationRequest(loginName: String) {
    /**
     * The type is constant; only loginName can change.
     */
    val type = "yhm"
    var loginName = loginName
}
