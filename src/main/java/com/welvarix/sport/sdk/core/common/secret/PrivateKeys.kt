/*
 * Constant key names for request SID, captcha ID and encrypted base URL lookups, alongside AES key
 * and IV strings.
 */
package com.welvarix.sport.sdk.core.common.secret

/**
 * 部分key是动态的key，所有写在这里
 */
object PrivateKeys {

    const val SID_KEY = "req_sid"

    const val AES_SECRET_KEY = "YOUR_AES_KEY_16B"

    // 网易验证码ID
    const val NETEASE_CAPTCHA_ID_KEY = "netease_captcha_id_key"

    // nemo请求时候加密域名
    const val ENCRYPT_BASE_URL_KEY = "encrypt_base_url_key"

    // AES Initialization Vector
    const val AES_IV: String = "0020060001000900"
}
