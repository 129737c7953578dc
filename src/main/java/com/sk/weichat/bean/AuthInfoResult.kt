/*
 * Mutable holder for an aliUserId and authInfo pair, both nullable and initially null.
 */
package com.sk.weichat.bean

class AuthInfoResult {
    var aliUserId: String? = null
    var authInfo: String? = null
}
