/*
 * Login response in which every field is nullable and starts null until it is filled.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

import com.google.gson.annotations.SerializedName

class FyLoginResponse {
    /**
     * Gson reads JSON key access_token into this field.
     */
    @SerializedName("access_token")
    var accessToken: String? = null
    var feiyuCode: String? = null
    var feiyuMessage: String? = null
    var loginToken: String? = null
    var userId: String? = null
    var loginKey: String? = null
    var httpKey: String? = null
}
