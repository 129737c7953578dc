/*
 * Serializable holder for three optional string parameters, each null by default.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import java.io.Serializable

data class DataStoreFileNameParams(
    var param1: String? = null,
    var param2: String? = null,
    var param3: String? = null
) : Serializable
