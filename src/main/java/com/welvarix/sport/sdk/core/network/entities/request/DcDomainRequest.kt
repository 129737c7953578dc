/*
 * Serializable request body carrying one platform string.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import java.io.Serializable

data class DcDomainRequest (val platForm: String): Serializable
