/*
 * Fixed keys and values for the networking code. SENSITIVE_EN_AREA separates entries with ASCII
 * commas and SENSITIVE_CN_AREA with full-width commas, so split each on its own delimiter.
 */
package com.sk.weichat.net

object Constants {
    const val KEY_API = "key_imapi"
    const val KEY_FTP = "key_ftp"
    const val KEY_RESOURCE_API = "key_resource_api"
    const val KEY_UPLOAD_API = "key_upload_api"
    const val KEY_ALI_DOMAIN_TXT = "key_ali_domain_txt"
    const val DEVICE_ID = "android"
    const val SOCKET_PORT = 5666
    const val AREA_CODE = "86"
    const val SENSITIVE_EN_AREA = "Fujian,Jiangsu,Shanghai,Anhui,Henan,Hebei,Shandong"
    const val SENSITIVE_CN_AREA = "江苏，福建，上海，安徽，河南，河北，山东"
}
