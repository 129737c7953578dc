/*
 * Serializable reply envelope with a code, message, server time and status flag wrapping a Data
 * payload of token, user and domain fields.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class OBAuthResponse (
    val code : String,
    val data : Data,
    val msg : String,
    val serverTime : Long,
    val status : Boolean
):Serializable{
    /**
     * Token, userId, domain, apiDomain, wssDomain and imgDomain are declared non-null, while login
     * URLs, apiDomainList and userNamer are nullable.
     */
    data class Data (
        val loginUrl : String?,
        val loginUrlArr : List<String>?,
        val url : String?,
        val userId : String,
        val domain : String,
        val token : String,
        val apiDomain : String,
        val apiDomainList : String?,
        val wssDomain : String,
        val imgDomain : String,
        val userNamer : String?
    ):Serializable
}
