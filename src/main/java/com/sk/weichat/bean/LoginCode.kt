/*
 * Data class pairing a nullable code, which defaults to null, with a required userId.
 */
package com.sk.weichat.bean

data class LoginCode(var code: String? = null, var userId: String)
