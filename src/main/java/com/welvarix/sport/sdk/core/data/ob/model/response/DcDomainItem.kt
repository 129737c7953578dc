/*
 * Holds a primary domain and its platform, both nullable and defaulting to null.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class DcDomainItem(
    val primaryDomain: String? = null,
    val platForm: String? = null
):Serializable
